/*
 * Wraps one inflated dashboard layout so callers reach its child views through typed final fields
 * instead of repeated findViewById calls. Callers get an instance from either inflate overload or
 * from bind. Both inflate paths build the tree from R.layout.fragment_sixteen_dashboard and then
 * hand its root to bind. bind looks up each required child by resource id below that root and
 * stops at the first one it cannot find; otherwise it passes every view to the constructor, which
 * only stores the references. The fields are final and set once, so an instance stays tied to the
 * tree it was bound to, and a new tree needs a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.ixsalin.iptv.android.views.MarqueeView;
import com.socialmaster.purple.R;

public final class SixteenDashboardBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind casts the view it receives to ConstraintLayout, so a
     * root of any other class fails with ClassCastException, and only after every child lookup has
     * succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.app_logo, which is the first id bind looks up. If the layout lacks several
     * required views and this is one of them, the error message names this id.
     */
    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final ConstraintLayout clBottomLayout;

    @NonNull
    public final ConstraintLayout clNavigation;

    @NonNull
    public final ConstraintLayout clVod;

    /**
     * Bound from R.id.fl_menulayout. The lookup inside bind is typed as FrameLayout, so a view
     * with that id of another class fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout flMenulayout;

    @NonNull
    public final ImageView ivAppList;

    /**
     * Field names do not always mirror their ids letter for letter. This field comes from
     * R.id.iv_backgroundmanager, so search by id rather than by field name when matching a field
     * to the layout.
     */
    @NonNull
    public final ImageView ivBackgroundManager;

    @NonNull
    public final ImageView ivLockAppList;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final ImageView ivRadio;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivReminderList;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivSwitchAccount;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final LinearLayout llCatchUp;

    @NonNull
    public final LinearLayout llEpg;

    @NonNull
    public final LinearLayout llFavourite;

    @NonNull
    public final LinearLayout llLivetv;

    @NonNull
    public final LinearLayout llMovies;

    @NonNull
    public final LinearLayout llMultiScreen;

    @NonNull
    public final LinearLayout llRecent;

    @NonNull
    public final LinearLayout llRecording;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * Bound from R.id.ll_series. This is a different id from R.id.llSeries, which feeds
     * llSeriesSection. Both fields are LinearLayout, so the compiler cannot catch a mix-up between
     * them.
     */
    @NonNull
    public final LinearLayout llSeries;

    /**
     * Bound from R.id.llSeries, not from R.id.ll_series. Renaming either of the two series fields
     * must keep this mapping, or each field would point at the other container.
     */
    @NonNull
    public final LinearLayout llSeriesSection;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayout llTickerinfo;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llUpgradeToPremium;

    @NonNull
    public final LinearLayout llVpn;

    /**
     * Bound from R.id.llvod and typed LinearLayout. It is looked up separately from clVod, which
     * comes from R.id.clVod and is a ConstraintLayout.
     */
    @NonNull
    public final LinearLayout llvod;

    /**
     * The two ProgressBar fields share a type, so the constructor cannot tell them apart. Their
     * order in the parameter list and in the call inside bind must match.
     */
    @NonNull
    public final ProgressBar progressLoadingSeries;

    @NonNull
    public final ProgressBar progressLoadingVodSeries;

    @NonNull
    public final HorizontalGridView recyclerConnections;

    /**
     * Distinct from llTickerinfo. This field is bound from R.id.rl_tickerinfo and typed
     * RelativeLayout, while llTickerinfo comes from R.id.ll_tickerinfo as a LinearLayout.
     */
    @NonNull
    public final RelativeLayout rlTickerinfo;

    /**
     * seriesHG, recyclerConnections and vodserieshg are all HorizontalGridView. A swap among them
     * in the constructor call would compile and silently bind the wrong grid.
     */
    @NonNull
    public final HorizontalGridView seriesHG;

    /**
     * Typed as SkyRoundCornerLayout. The view with R.id.skyRoundCorner must be of that class, or a
     * compatible subclass, for the typed lookup in bind to succeed.
     */
    @NonNull
    public final SkyRoundCornerLayout skyRoundCorner;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvExpireDate;

    /**
     * Declared as ImageView even though the name starts with txt. The view with R.id.txtFav must
     * be an ImageView; a TextView there would throw ClassCastException during bind.
     */
    @NonNull
    public final ImageView txtFav;

    @NonNull
    public final TextView txtImdb;

    @NonNull
    public final TextView txtLableCatchup;

    @NonNull
    public final TextView txtLableEpg;

    @NonNull
    public final TextView txtLableFav;

    @NonNull
    public final TextView txtLableHis;

    @NonNull
    public final TextView txtLableLivetv;

    @NonNull
    public final TextView txtLableMultiscreen;

    @NonNull
    public final TextView txtLableRecording;

    @NonNull
    public final TextView txtLableSearch;

    @NonNull
    public final TextView txtLableSeries;

    @NonNull
    public final TextView txtLableSetting;

    @NonNull
    public final TextView txtLableVod;

    @NonNull
    public final TextView txtLableVpn;

    @NonNull
    public final TextView txtName;

    /**
     * Like txtFav, this is an ImageView despite the txt prefix, and it is bound from R.id.txtPlay.
     */
    @NonNull
    public final ImageView txtPlay;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtRecentlyMovies;

    @NonNull
    public final TextView txtRecentlySeries;

    @NonNull
    public final TextView txtSeriesNoData;

    @NonNull
    public final TextView txtTickertitle;

    /**
     * Also an ImageView despite the txt prefix, bound from R.id.txtTrailer. Code that calls
     * TextView methods on it will not compile.
     */
    @NonNull
    public final ImageView txtTrailer;

    @NonNull
    public final TextView txtVodNoData;

    /**
     * Typed as MarqueeView and bound from R.id.txttickertext. The layout must declare that class
     * at that id.
     */
    @NonNull
    public final MarqueeView txttickertext;

    @NonNull
    public final HorizontalGridView vodserieshg;

    public SixteenDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
            @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clNavigation,
            @NonNull ConstraintLayout clVod, @NonNull FrameLayout flMenulayout,
            @NonNull ImageView ivAppList, @NonNull ImageView ivBackgroundManager,
            @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout, @NonNull ImageView ivRadio,
            @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch,
            @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
            @NonNull LinearLayout llCatchUp, @NonNull LinearLayout llEpg, @NonNull LinearLayout llFavourite,
            @NonNull LinearLayout llLivetv, @NonNull LinearLayout llMovies,
            @NonNull LinearLayout llMultiScreen, @NonNull LinearLayout llRecent,
            @NonNull LinearLayout llRecording, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSeries, @NonNull LinearLayout llSeriesSection,
            @NonNull LinearLayout llSettings, @NonNull LinearLayout llTickerinfo,
            @NonNull LinearLayout llTime, @NonNull LinearLayout llUpgradeToPremium,
            @NonNull LinearLayout llVpn, @NonNull LinearLayout llvod,
            @NonNull ProgressBar progressLoadingSeries, @NonNull ProgressBar progressLoadingVodSeries,
            @NonNull HorizontalGridView recyclerConnections, @NonNull RelativeLayout rlTickerinfo,
            @NonNull HorizontalGridView seriesHG, @NonNull SkyRoundCornerLayout skyRoundCorner,
            @NonNull TextView tvAccountName, @NonNull TextView tvExpireDate, @NonNull ImageView txtFav,
            @NonNull TextView txtImdb, @NonNull TextView txtLableCatchup, @NonNull TextView txtLableEpg,
            @NonNull TextView txtLableFav, @NonNull TextView txtLableHis, @NonNull TextView txtLableLivetv,
            @NonNull TextView txtLableMultiscreen, @NonNull TextView txtLableRecording,
            @NonNull TextView txtLableSearch, @NonNull TextView txtLableSeries,
            @NonNull TextView txtLableSetting, @NonNull TextView txtLableVod, @NonNull TextView txtLableVpn,
            @NonNull TextView txtName, @NonNull ImageView txtPlay, @NonNull TextView txtRating,
            @NonNull TextView txtRecentlyMovies, @NonNull TextView txtRecentlySeries,
            @NonNull TextView txtSeriesNoData, @NonNull TextView txtTickertitle,
            @NonNull ImageView txtTrailer, @NonNull TextView txtVodNoData,
            @NonNull MarqueeView txttickertext, @NonNull HorizontalGridView vodserieshg) {
        // Plain assignments in parameter order. Many parameters share a type, so a reordered
        // argument list in bind would still compile while binding the wrong views. For example,
        // llSeries and llSeriesSection could trade places.
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.clBottomLayout = clBottomLayout;
        this.clNavigation = clNavigation;
        this.clVod = clVod;
        this.flMenulayout = flMenulayout;
        this.ivAppList = ivAppList;
        this.ivBackgroundManager = ivBackgroundManager;
        this.ivLockAppList = ivLockAppList;
        this.ivLogout = ivLogout;
        this.ivRadio = ivRadio;
        this.ivRefresh = ivRefresh;
        this.ivReminderList = ivReminderList;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.ivSwitchAccount = ivSwitchAccount;
        this.ivWifi = ivWifi;
        this.llCatchUp = llCatchUp;
        this.llEpg = llEpg;
        this.llFavourite = llFavourite;
        this.llLivetv = llLivetv;
        this.llMovies = llMovies;
        this.llMultiScreen = llMultiScreen;
        this.llRecent = llRecent;
        this.llRecording = llRecording;
        this.llSearch = llSearch;
        this.llSeries = llSeries;
        this.llSeriesSection = llSeriesSection;
        this.llSettings = llSettings;
        this.llTickerinfo = llTickerinfo;
        this.llTime = llTime;
        this.llUpgradeToPremium = llUpgradeToPremium;
        this.llVpn = llVpn;
        this.llvod = llvod;
        this.progressLoadingSeries = progressLoadingSeries;
        this.progressLoadingVodSeries = progressLoadingVodSeries;
        this.recyclerConnections = recyclerConnections;
        this.rlTickerinfo = rlTickerinfo;
        this.seriesHG = seriesHG;
        this.skyRoundCorner = skyRoundCorner;
        this.tvAccountName = tvAccountName;
        this.tvExpireDate = tvExpireDate;
        this.txtFav = txtFav;
        this.txtImdb = txtImdb;
        this.txtLableCatchup = txtLableCatchup;
        this.txtLableEpg = txtLableEpg;
        this.txtLableFav = txtLableFav;
        this.txtLableHis = txtLableHis;
        this.txtLableLivetv = txtLableLivetv;
        this.txtLableMultiscreen = txtLableMultiscreen;
        this.txtLableRecording = txtLableRecording;
        this.txtLableSearch = txtLableSearch;
        this.txtLableSeries = txtLableSeries;
        this.txtLableSetting = txtLableSetting;
        this.txtLableVod = txtLableVod;
        this.txtLableVpn = txtLableVpn;
        this.txtName = txtName;
        this.txtPlay = txtPlay;
        this.txtRating = txtRating;
        this.txtRecentlyMovies = txtRecentlyMovies;
        this.txtRecentlySeries = txtRecentlySeries;
        this.txtSeriesNoData = txtSeriesNoData;
        this.txtTickertitle = txtTickertitle;
        this.txtTrailer = txtTrailer;
        this.txtVodNoData = txtVodNoData;
        this.txttickertext = txttickertext;
        this.vodserieshg = vodserieshg;
    }

    /**
     * Returns the stored root with the narrower ConstraintLayout type, which Java allows as a
     * covariant override of the interface method that returns View. No lookup or allocation
     * happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves all required children of rootView and builds the binding, or throws
     * NullPointerException naming the first id not found. Each lookup goes through
     * ViewBindings.findChildViewById. That call searches below rootView rather than matching
     * rootView itself, and returns null when rootView is not a ViewGroup, so passing a leaf view
     * fails at the first id.
     */
    @NonNull
    public static SixteenDashboardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // The labeled block lets every failed lookup leave through one break while id still holds
        // the id that failed. Only the successful path reaches the return inside the block, so the
        // code after the block runs only on failure.
        missingId: {
            // Lookup order decides which id gets reported. For example, if both app_logo and clVod
            // are absent, id equals R.id.app_logo when the first break happens. The message names
            // that id, and the later lookups never run.
            id = R.id.app_logo;
            // The generic result is cast to the declared variable type at this assignment. A view
            // with this id of an unrelated class therefore throws ClassCastException here instead
            // of producing the missing-view error.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.clBottomLayout;
            ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (clBottomLayout == null) {
                break missingId;
            }

            id = R.id.clNavigation;
            ConstraintLayout clNavigation = ViewBindings.findChildViewById(rootView, id);
            if (clNavigation == null) {
                break missingId;
            }

            id = R.id.clVod;
            ConstraintLayout clVod = ViewBindings.findChildViewById(rootView, id);
            if (clVod == null) {
                break missingId;
            }

            id = R.id.fl_menulayout;
            FrameLayout flMenulayout = ViewBindings.findChildViewById(rootView, id);
            if (flMenulayout == null) {
                break missingId;
            }

            // The ImageView lookups run in sequence. A missing iv_app_list stops bind before any
            // later id is checked, so fixing one missing id can reveal the next on the following
            // run.
            id = R.id.iv_app_list;
            ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
            if (ivAppList == null) {
                break missingId;
            }

            id = R.id.iv_backgroundmanager;
            ImageView ivBackgroundManager = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundManager == null) {
                break missingId;
            }

            id = R.id.iv_lock_app_list;
            ImageView ivLockAppList = ViewBindings.findChildViewById(rootView, id);
            if (ivLockAppList == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.iv_radio;
            ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_reminder_list;
            ImageView ivReminderList = ViewBindings.findChildViewById(rootView, id);
            if (ivReminderList == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_switch_account;
            ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchAccount == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            // The LinearLayout lookups start here. Each one only tests for null; the cast to
            // LinearLayout happens at the assignment, as with every other lookup.
            id = R.id.ll_catch_up;
            LinearLayout llCatchUp = ViewBindings.findChildViewById(rootView, id);
            if (llCatchUp == null) {
                break missingId;
            }

            id = R.id.ll_epg;
            LinearLayout llEpg = ViewBindings.findChildViewById(rootView, id);
            if (llEpg == null) {
                break missingId;
            }

            id = R.id.ll_favourite;
            LinearLayout llFavourite = ViewBindings.findChildViewById(rootView, id);
            if (llFavourite == null) {
                break missingId;
            }

            id = R.id.ll_livetv;
            LinearLayout llLivetv = ViewBindings.findChildViewById(rootView, id);
            if (llLivetv == null) {
                break missingId;
            }

            id = R.id.ll_movies;
            LinearLayout llMovies = ViewBindings.findChildViewById(rootView, id);
            if (llMovies == null) {
                break missingId;
            }

            id = R.id.ll_multi_screen;
            LinearLayout llMultiScreen = ViewBindings.findChildViewById(rootView, id);
            if (llMultiScreen == null) {
                break missingId;
            }

            id = R.id.ll_recent;
            LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
            if (llRecent == null) {
                break missingId;
            }

            id = R.id.ll_recording;
            LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
            if (llRecording == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_series;
            LinearLayout llSeries = ViewBindings.findChildViewById(rootView, id);
            if (llSeries == null) {
                break missingId;
            }

            // This reads R.id.llSeries, the camel-case id, into llSeriesSection. The lookup just
            // above reads R.id.ll_series into llSeries, and the two must not be merged.
            id = R.id.llSeries;
            LinearLayout llSeriesSection = ViewBindings.findChildViewById(rootView, id);
            if (llSeriesSection == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.ll_tickerinfo;
            LinearLayout llTickerinfo = ViewBindings.findChildViewById(rootView, id);
            if (llTickerinfo == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_upgrade_to_premium;
            LinearLayout llUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
            if (llUpgradeToPremium == null) {
                break missingId;
            }

            id = R.id.ll_vpn;
            LinearLayout llVpn = ViewBindings.findChildViewById(rootView, id);
            if (llVpn == null) {
                break missingId;
            }

            id = R.id.llvod;
            LinearLayout llvod = ViewBindings.findChildViewById(rootView, id);
            if (llvod == null) {
                break missingId;
            }

            id = R.id.progressLoadingSeries;
            ProgressBar progressLoadingSeries = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingSeries == null) {
                break missingId;
            }

            id = R.id.progressLoadingVodSeries;
            ProgressBar progressLoadingVodSeries = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingVodSeries == null) {
                break missingId;
            }

            // If the layout held two views with the same id, the lookup returns the first match
            // found while walking the children of rootView in order. Later duplicates stay
            // unreachable through this binding.
            id = R.id.recycler_connections;
            HorizontalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
            if (recyclerConnections == null) {
                break missingId;
            }

            id = R.id.rl_tickerinfo;
            RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
            if (rlTickerinfo == null) {
                break missingId;
            }

            // One of the three HorizontalGridView lookups. Each uses its own id, so two grids can
            // never resolve to the same view unless the layout gives them the same id.
            id = R.id.seriesHG;
            HorizontalGridView seriesHG = ViewBindings.findChildViewById(rootView, id);
            if (seriesHG == null) {
                break missingId;
            }

            id = R.id.skyRoundCorner;
            SkyRoundCornerLayout skyRoundCorner = ViewBindings.findChildViewById(rootView, id);
            if (skyRoundCorner == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_expire_date;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            // Expects an ImageView at R.id.txtFav. A view of another class under this id fails
            // with ClassCastException here, before the null check runs.
            id = R.id.txtFav;
            ImageView txtFav = ViewBindings.findChildViewById(rootView, id);
            if (txtFav == null) {
                break missingId;
            }

            id = R.id.txtImdb;
            TextView txtImdb = ViewBindings.findChildViewById(rootView, id);
            if (txtImdb == null) {
                break missingId;
            }

            id = R.id.txt_lable_catchup;
            TextView txtLableCatchup = ViewBindings.findChildViewById(rootView, id);
            if (txtLableCatchup == null) {
                break missingId;
            }

            id = R.id.txt_lable_epg;
            TextView txtLableEpg = ViewBindings.findChildViewById(rootView, id);
            if (txtLableEpg == null) {
                break missingId;
            }

            id = R.id.txt_lable_fav;
            TextView txtLableFav = ViewBindings.findChildViewById(rootView, id);
            if (txtLableFav == null) {
                break missingId;
            }

            id = R.id.txt_lable_his;
            TextView txtLableHis = ViewBindings.findChildViewById(rootView, id);
            if (txtLableHis == null) {
                break missingId;
            }

            id = R.id.txt_lable_livetv;
            TextView txtLableLivetv = ViewBindings.findChildViewById(rootView, id);
            if (txtLableLivetv == null) {
                break missingId;
            }

            id = R.id.txt_lable_multiscreen;
            TextView txtLableMultiscreen = ViewBindings.findChildViewById(rootView, id);
            if (txtLableMultiscreen == null) {
                break missingId;
            }

            id = R.id.txt_lable_recording;
            TextView txtLableRecording = ViewBindings.findChildViewById(rootView, id);
            if (txtLableRecording == null) {
                break missingId;
            }

            id = R.id.txt_lable_search;
            TextView txtLableSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtLableSearch == null) {
                break missingId;
            }

            id = R.id.txt_lable_series;
            TextView txtLableSeries = ViewBindings.findChildViewById(rootView, id);
            if (txtLableSeries == null) {
                break missingId;
            }

            id = R.id.txt_lable_setting;
            TextView txtLableSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtLableSetting == null) {
                break missingId;
            }

            id = R.id.txt_lable_vod;
            TextView txtLableVod = ViewBindings.findChildViewById(rootView, id);
            if (txtLableVod == null) {
                break missingId;
            }

            id = R.id.txt_lable_vpn;
            TextView txtLableVpn = ViewBindings.findChildViewById(rootView, id);
            if (txtLableVpn == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPlay;
            ImageView txtPlay = ViewBindings.findChildViewById(rootView, id);
            if (txtPlay == null) {
                break missingId;
            }

            id = R.id.txtRating;
            TextView txtRating = ViewBindings.findChildViewById(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txtRecentlyMovies;
            TextView txtRecentlyMovies = ViewBindings.findChildViewById(rootView, id);
            if (txtRecentlyMovies == null) {
                break missingId;
            }

            id = R.id.txtRecentlySeries;
            TextView txtRecentlySeries = ViewBindings.findChildViewById(rootView, id);
            if (txtRecentlySeries == null) {
                break missingId;
            }

            id = R.id.txtSeriesNoData;
            TextView txtSeriesNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtSeriesNoData == null) {
                break missingId;
            }

            id = R.id.txt_tickertitle;
            TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTickertitle == null) {
                break missingId;
            }

            id = R.id.txtTrailer;
            ImageView txtTrailer = ViewBindings.findChildViewById(rootView, id);
            if (txtTrailer == null) {
                break missingId;
            }

            id = R.id.txtVodNoData;
            TextView txtVodNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtVodNoData == null) {
                break missingId;
            }

            // The MarqueeView lookup is typed like the others. A plain TextView at
            // R.id.txttickertext would fail the cast rather than be reported as missing.
            id = R.id.txttickertext;
            MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
            if (txttickertext == null) {
                break missingId;
            }

            // The last required lookup. Once this check passes, every field has a non-null view
            // and construction can proceed.
            id = R.id.vodserieshg;
            HorizontalGridView vodserieshg = ViewBindings.findChildViewById(rootView, id);
            if (vodserieshg == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup has succeeded. A root that is not a
            // ConstraintLayout therefore passes all the lookups and then fails with
            // ClassCastException instead of the missing-view error.
            return new SixteenDashboardBinding((ConstraintLayout) rootView, appLogo, clBottomLayout,
                    clNavigation, clVod, flMenulayout, ivAppList, ivBackgroundManager,
                    ivLockAppList, ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch,
                    ivSetting, ivSwitchAccount, ivWifi, llCatchUp, llEpg, llFavourite, llLivetv,
                    llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries,
                    llSeriesSection, llSettings, llTickerinfo, llTime, llUpgradeToPremium, llVpn,
                    llvod, progressLoadingSeries, progressLoadingVodSeries, recyclerConnections,
                    rlTickerinfo, seriesHG, skyRoundCorner, tvAccountName, tvExpireDate, txtFav,
                    txtImdb, txtLableCatchup, txtLableEpg, txtLableFav, txtLableHis,
                    txtLableLivetv, txtLableMultiscreen, txtLableRecording, txtLableSearch,
                    txtLableSeries, txtLableSetting, txtLableVod, txtLableVpn, txtName, txtPlay,
                    txtRating, txtRecentlyMovies, txtRecentlySeries, txtSeriesNoData,
                    txtTickertitle, txtTrailer, txtVodNoData, txttickertext, vodserieshg);
        }
        // Turns the numeric id left by the failing lookup into its full resource name, for example
        // one ending in id/app_logo. The message then points at a layout entry rather than an
        // opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see NullPointerException for a layout that lacks a required view. No binding
        // object is returned, and no partial instance exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * detached. The caller must add it to a hierarchy, for example through setContentView, before
     * it appears.
     */
    @NonNull
    public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false. With that pair, the three-argument
        // overload never touches parent.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree and binds it. When parent is given, LayoutInflater uses it to create
     * matching LayoutParams for the root, even though attaching is done separately.
     */
    @NonNull
    public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout root itself
        // rather than parent. bind needs that root, because it casts it to ConstraintLayout and
        // searches below it.
        View root = inflater.inflate(R.layout.fragment_sixteen_dashboard, parent, false);
        // Attaching by hand here means that, when attachToParent is true, the returned binding
        // refers to views already inside parent. The lookups still start from root, so other views
        // in parent are never matched.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child throws from bind. If attachToParent was true, root has already been
        // added to parent by that point.
        return bind(root);
    }
}
