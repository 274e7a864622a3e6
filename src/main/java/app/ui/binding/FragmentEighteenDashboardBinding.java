/*
 * Wraps the inflated dashboard layout and holds a typed, non-null reference to each of its child
 * views. inflate() builds the view tree from the layout resource and hands the root to bind().
 * bind() looks up every child by resource id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when all lookups succeed does it call the
 * constructor, which stores each view in a final field once. Callers then read the fields directly
 * and use getRoot() as the view to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.ixsalin.iptv.android.views.MarqueeView;
import com.socialmaster.purple.R;

/**
 * View binding for the fragment_eightteen_dashboard layout.
 */
public final class FragmentEighteenDashboardBinding implements ViewBinding {
    /**
     * Root of the layout, exactly the view given to bind() after a cast to FrameLayout, so the
     * layout's top-level element must be a FrameLayout or bind() throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    // Icons
    @NonNull
    public final ImageView appListIcon;
    /**
     * Like the other icon fields, this ImageView is found through an iv_-prefixed id, here
     * iv_backgroundmanager.
     */
    @NonNull
    public final ImageView backgroundManagerIcon;
    @NonNull
    public final ImageView lockAppListIcon;
    @NonNull
    public final ImageView logoutIcon;
    @NonNull
    public final ImageView radioIcon;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final ImageView reminderListIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ImageView switchAccountIcon;
    @NonNull
    public final ImageView wifiIcon;

    // Live TV, movies, series and search entries
    @NonNull
    public final LinearLayout liveTvLayout;
    /**
     * Each of these four entry layouts is found through an ll_ id matching its field name, e.g.
     * ll_movies for this one and ll_livetv for liveTvLayout.
     */
    @NonNull
    public final LinearLayout moviesLayout;
    @NonNull
    public final LinearLayout seriesLayout;
    @NonNull
    public final LinearLayout searchLayout;
    /**
     * Bound to txtLiveTV, a different view from liveTvLabelText, which comes from
     * txt_lable_livetv; the same split holds for the movies, series and search text fields.
     */
    @NonNull
    public final TextView liveTvText;
    @NonNull
    public final TextView moviesText;
    @NonNull
    public final TextView seriesText;
    @NonNull
    public final TextView searchText;

    // Main content
    @NonNull
    public final RelativeLayout tickerInfoContainer;
    /**
     * Found through the skyRoundCorner id, not an id built from the field name.
     */
    @NonNull
    public final SkyRoundCornerLayout roundCornerLayout;
    /**
     * Leanback VerticalGridView bound from the recycler_connections id, despite the id's prefix.
     */
    @NonNull
    public final VerticalGridView connectionsGrid;
    /**
     * Bound from text_no_data_found.
     */
    @NonNull
    public final TextView noDataText;
    /**
     * Found through app_logo, which is the first id bind() checks.
     */
    @NonNull
    public final android.widget.ImageView appLogo;
    
    // Other layouts
    @NonNull
    public final android.widget.LinearLayout catchUpLayout;
    @NonNull
    public final android.widget.LinearLayout epgLayout;
    @NonNull
    public final android.widget.LinearLayout favouriteLayout;
    @NonNull
    public final android.widget.LinearLayout multiScreenLayout;
    @NonNull
    public final android.widget.LinearLayout recentLayout;
    @NonNull
    public final android.widget.LinearLayout recordingLayout;
    @NonNull
    public final android.widget.LinearLayout settingsLayout;
    /**
     * Distinct from tickerInfoContainer: this LinearLayout comes from ll_tickerinfo, while the
     * container is the RelativeLayout from rl_tickerinfo.
     */
    @NonNull
    public final android.widget.LinearLayout tickerInfoLayout;
    @NonNull
    public final android.widget.LinearLayout timeLayout;
    @NonNull
    public final android.widget.LinearLayout upgradeToPremiumLayout;
    @NonNull
    public final android.widget.LinearLayout vpnLayout;
    /**
     * Bound from the id llvod, which has no underscore, unlike the other ll_ ids.
     */
    @NonNull
    public final android.widget.LinearLayout vodLayout;
    
    // Text views
    @NonNull
    public final TextView accountNameText;
    @NonNull
    public final TextView expireDateText;
    /**
     * Bound from txtFavorite; favLabelText, found through txt_lable_fav, is a separate view.
     */
    @NonNull
    public final TextView favoriteText;
    /**
     * Bound from txtHistory, while historyLabelText comes from txt_lable_his.
     */
    @NonNull
    public final TextView historyText;
    /**
     * The label fields from here through vpnLabelText are each found through a txt_lable_ id,
     * spelled that way in the resource names.
     */
    @NonNull
    public final TextView catchupLabelText;
    @NonNull
    public final TextView epgLabelText;
    @NonNull
    public final TextView favLabelText;
    @NonNull
    public final TextView historyLabelText;
    @NonNull
    public final TextView liveTvLabelText;
    @NonNull
    public final TextView multiScreenLabelText;
    @NonNull
    public final TextView recordingLabelText;
    @NonNull
    public final TextView searchLabelText;
    @NonNull
    public final TextView seriesLabelText;
    @NonNull
    public final TextView settingLabelText;
    @NonNull
    public final TextView vodLabelText;
    @NonNull
    public final TextView vpnLabelText;
    /**
     * Bound from txt_tickertitle.
     */
    @NonNull
    public final TextView tickerTitleText;
    /**
     * The only field typed as MarqueeView rather than TextView; it is bound from txttickertext.
     */
    @NonNull
    public final MarqueeView tickerText;
    /**
     * A LinearLayout even though its id, fl_mainlayout, starts with fl; menuLayout, from
     * fl_menulayout, is a FrameLayout.
     */
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    @NonNull
    public final android.widget.FrameLayout menuLayout;
    /**
     * Plain View bound from viewTempBottom; tempTopView below comes from viewTempTop.
     */
    @NonNull
    public final android.view.View tempBottomView;
    @NonNull
    public final android.view.View tempTopView;
    
    // VOD/Series rows
    @NonNull
    public final androidx.leanback.widget.HorizontalGridView vodSeriesGrid;
    /**
     * ProgressBar bound from progressLoadingVodSeries; the HorizontalGridView above comes from
     * vodserieshg.
     */
    @NonNull
    public final android.widget.ProgressBar vodSeriesProgress;

    /**
     * Stores already-resolved views and does no lookup of its own. Its parameter order differs
     * from the field order, and many parameters share a type, such as the TextViews, so swapping
     * two same-typed arguments at the call site still compiles but binds the wrong views.
     */
    public FragmentEighteenDashboardBinding(
            @NonNull FrameLayout rootView,
            @NonNull android.widget.ImageView appLogo,
            @NonNull android.widget.LinearLayout mainLayout,
            @NonNull android.widget.FrameLayout menuLayout,
            @NonNull ImageView appListIcon,
            @NonNull ImageView backgroundManagerIcon,
            @NonNull ImageView lockAppListIcon,
            @NonNull ImageView logoutIcon,
            @NonNull ImageView radioIcon,
            @NonNull ImageView refreshIcon,
            @NonNull ImageView reminderListIcon,
            @NonNull ImageView searchIcon,
            @NonNull ImageView settingIcon,
            @NonNull ImageView switchAccountIcon,
            @NonNull ImageView wifiIcon,
            @NonNull android.widget.LinearLayout catchUpLayout,
            @NonNull android.widget.LinearLayout epgLayout,
            @NonNull android.widget.LinearLayout favouriteLayout,
            @NonNull LinearLayout liveTvLayout,
            @NonNull LinearLayout moviesLayout,
            @NonNull android.widget.LinearLayout multiScreenLayout,
            @NonNull android.widget.LinearLayout recentLayout,
            @NonNull android.widget.LinearLayout recordingLayout,
            @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout seriesLayout,
            @NonNull android.widget.LinearLayout settingsLayout,
            @NonNull android.widget.LinearLayout tickerInfoLayout,
            @NonNull android.widget.LinearLayout timeLayout,
            @NonNull android.widget.LinearLayout upgradeToPremiumLayout,
            @NonNull android.widget.LinearLayout vpnLayout,
            @NonNull android.widget.LinearLayout vodLayout,
            @NonNull android.widget.ProgressBar vodSeriesProgress,
            @NonNull VerticalGridView connectionsGrid,
            @NonNull RelativeLayout tickerInfoContainer,
            @NonNull SkyRoundCornerLayout roundCornerLayout,
            @NonNull TextView noDataText,
            @NonNull TextView accountNameText,
            @NonNull TextView expireDateText,
            @NonNull TextView favoriteText,
            @NonNull TextView historyText,
            @NonNull TextView catchupLabelText,
            @NonNull TextView epgLabelText,
            @NonNull TextView favLabelText,
            @NonNull TextView historyLabelText,
            @NonNull TextView liveTvLabelText,
            @NonNull TextView multiScreenLabelText,
            @NonNull TextView recordingLabelText,
            @NonNull TextView searchLabelText,
            @NonNull TextView seriesLabelText,
            @NonNull TextView settingLabelText,
            @NonNull TextView vodLabelText,
            @NonNull TextView vpnLabelText,
            @NonNull TextView liveTvText,
            @NonNull TextView moviesText,
            @NonNull TextView searchText,
            @NonNull TextView seriesText,
            @NonNull TextView tickerTitleText,
            @NonNull MarqueeView tickerText,
            @NonNull android.view.View tempBottomView,
            @NonNull android.view.View tempTopView,
            @NonNull androidx.leanback.widget.HorizontalGridView vodSeriesGrid
    ) {
        // Every field is final and assigned exactly once here, so a binding never changes which
        // views it refers to after construction.
        this.rootView = rootView;
        this.appListIcon = appListIcon;
        this.backgroundManagerIcon = backgroundManagerIcon;
        this.lockAppListIcon = lockAppListIcon;
        this.logoutIcon = logoutIcon;
        this.radioIcon = radioIcon;
        this.refreshIcon = refreshIcon;
        this.reminderListIcon = reminderListIcon;
        this.searchIcon = searchIcon;
        this.settingIcon = settingIcon;
        this.switchAccountIcon = switchAccountIcon;
        this.wifiIcon = wifiIcon;
        this.liveTvLayout = liveTvLayout;
        this.moviesLayout = moviesLayout;
        this.seriesLayout = seriesLayout;
        this.searchLayout = searchLayout;
        this.liveTvText = liveTvText;
        this.moviesText = moviesText;
        this.seriesText = seriesText;
        this.searchText = searchText;
        this.tickerInfoContainer = tickerInfoContainer;
        this.roundCornerLayout = roundCornerLayout;
        this.connectionsGrid = connectionsGrid;
        this.noDataText = noDataText;
        this.appLogo = appLogo;
        this.catchUpLayout = catchUpLayout;
        this.epgLayout = epgLayout;
        this.favouriteLayout = favouriteLayout;
        this.multiScreenLayout = multiScreenLayout;
        this.recentLayout = recentLayout;
        this.recordingLayout = recordingLayout;
        this.settingsLayout = settingsLayout;
        this.tickerInfoLayout = tickerInfoLayout;
        this.timeLayout = timeLayout;
        this.upgradeToPremiumLayout = upgradeToPremiumLayout;
        this.vpnLayout = vpnLayout;
        this.vodLayout = vodLayout;
        this.accountNameText = accountNameText;
        this.expireDateText = expireDateText;
        this.favoriteText = favoriteText;
        this.historyText = historyText;
        this.catchupLabelText = catchupLabelText;
        this.epgLabelText = epgLabelText;
        this.favLabelText = favLabelText;
        this.historyLabelText = historyLabelText;
        this.liveTvLabelText = liveTvLabelText;
        this.multiScreenLabelText = multiScreenLabelText;
        this.recordingLabelText = recordingLabelText;
        this.searchLabelText = searchLabelText;
        this.seriesLabelText = seriesLabelText;
        this.settingLabelText = settingLabelText;
        this.vodLabelText = vodLabelText;
        this.vpnLabelText = vpnLabelText;
        this.tickerTitleText = tickerTitleText;
        this.tickerText = tickerText;
        this.mainLayout = mainLayout;
        this.menuLayout = menuLayout;
        this.tempBottomView = tempBottomView;
        this.tempTopView = tempTopView;
        this.vodSeriesGrid = vodSeriesGrid;
        this.vodSeriesProgress = vodSeriesProgress;
    }

    /**
     * Satisfies ViewBinding and returns the FrameLayout root, the view a fragment hands back as
     * its content.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Same object as the view passed to bind(), so for a binding made by inflate() it is the
        // freshly inflated tree, not the parent.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * container.
     */
    @NonNull
    public static FragmentEighteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
     * since it is used directly to add the view; when false, parent only supplies layout params.
     */
    @NonNull
    public static FragmentEighteenDashboardBinding inflate(@NonNull LayoutInflater inflater, 
                                                           @Nullable ViewGroup parent, 
                                                           boolean attachToParent) {
        // Passing false to LayoutInflater keeps the return value the inflated root rather than the
        // parent, which bind() needs to cast to FrameLayout; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_eightteen_dashboard, parent, false);
        // The view is added only after inflation, so the parent's layout params already set on
        // root are kept when it joins the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind() throw, so inflate() either returns a fully populated
        // binding or fails.
        return bind(root);
    }

    // Every child view is required; the first missing one is reported by its resource name.
    @NonNull
    public static FragmentEighteenDashboardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and can be reported below.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor; a normal pass
        // ends in the return inside it, so the code after the block runs only when a view is
        // missing.
        missingId: {
            // findChildViewById searches the views under rootView; its generic return is cast to
            // the declared variable type at assignment, so a view of a different class under this
            // id throws ClassCastException instead of returning null.
            id = R.id.app_logo;
            android.widget.ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }
            // Example: if app_logo is found but fl_mainlayout is not, id holds R.id.fl_mainlayout
            // when the break runs, and the message names that id; later ids are never checked.
            id = R.id.fl_mainlayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.fl_menulayout;
            android.widget.FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            // The icon lookups run in alphabetical id order, iv_app_list through iv_wifi, so when
            // several are missing the first in this order is the one reported.
            id = R.id.iv_app_list;
            ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
            if (appListIcon == null) {
                break missingId;
            }
            id = R.id.iv_backgroundmanager;
            ImageView backgroundManagerIcon = ViewBindings.findChildViewById(rootView, id);
            if (backgroundManagerIcon == null) {
                break missingId;
            }
            id = R.id.iv_lock_app_list;
            ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockAppListIcon == null) {
                break missingId;
            }
            id = R.id.iv_logout;
            ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoutIcon == null) {
                break missingId;
            }
            id = R.id.iv_radio;
            ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
            if (radioIcon == null) {
                break missingId;
            }
            id = R.id.iv_refresh;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            id = R.id.iv_reminder_list;
            ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
            if (reminderListIcon == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }
            id = R.id.iv_switch_account;
            ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchAccountIcon == null) {
                break missingId;
            }
            id = R.id.iv_wifi;
            ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiIcon == null) {
                break missingId;
            }
            // From here the ll_ layouts are checked, with llvod last since it sorts after the
            // underscored ids.
            id = R.id.ll_catch_up;
            android.widget.LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (catchUpLayout == null) {
                break missingId;
            }
            id = R.id.ll_epg;
            android.widget.LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
            if (epgLayout == null) {
                break missingId;
            }
            id = R.id.ll_favourite;
            android.widget.LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLayout == null) {
                break missingId;
            }
            id = R.id.ll_livetv;
            LinearLayout liveTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLayout == null) {
                break missingId;
            }
            id = R.id.ll_movies;
            LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moviesLayout == null) {
                break missingId;
            }
            id = R.id.ll_multi_screen;
            android.widget.LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLayout == null) {
                break missingId;
            }
            id = R.id.ll_recent;
            android.widget.LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentLayout == null) {
                break missingId;
            }
            id = R.id.ll_recording;
            android.widget.LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordingLayout == null) {
                break missingId;
            }
            id = R.id.ll_search;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.ll_series;
            LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesLayout == null) {
                break missingId;
            }
            id = R.id.ll_settings;
            android.widget.LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.ll_tickerinfo;
            android.widget.LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoLayout == null) {
                break missingId;
            }
            id = R.id.ll_time;
            android.widget.LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }
            id = R.id.ll_upgrade_to_premium;
            android.widget.LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (upgradeToPremiumLayout == null) {
                break missingId;
            }
            id = R.id.ll_vpn;
            android.widget.LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
            if (vpnLayout == null) {
                break missingId;
            }
            id = R.id.llvod;
            android.widget.LinearLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
            if (vodLayout == null) {
                break missingId;
            }
            // Each variable is local to this block, so a view found here is only usable by the
            // constructor call at the end of the same block.
            id = R.id.progressLoadingVodSeries;
            android.widget.ProgressBar vodSeriesProgress = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesProgress == null) {
                break missingId;
            }
            // A leanback VerticalGridView is expected under recycler_connections; a view of
            // another type there fails the cast rather than the null check.
            id = R.id.recycler_connections;
            VerticalGridView connectionsGrid = ViewBindings.findChildViewById(rootView, id);
            if (connectionsGrid == null) {
                break missingId;
            }
            id = R.id.rl_tickerinfo;
            RelativeLayout tickerInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoContainer == null) {
                break missingId;
            }
            // The layout must hold a SkyRoundCornerLayout under this id; any other class fails the
            // cast at assignment.
            id = R.id.skyRoundCorner;
            SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundCornerLayout == null) {
                break missingId;
            }
            id = R.id.text_no_data_found;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }
            id = R.id.tv_account_name;
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }
            id = R.id.tv_expire_date;
            TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
            if (expireDateText == null) {
                break missingId;
            }
            // The txt and txt_lable lookups follow resource-name order, so txtFavorite and
            // txtHistory are checked before the txt_lable_ ids, and txtLiveTV through txtSeries
            // after them.
            id = R.id.txtFavorite;
            TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }
            id = R.id.txtHistory;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }
            id = R.id.txt_lable_catchup;
            TextView catchupLabelText = ViewBindings.findChildViewById(rootView, id);
            if (catchupLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_epg;
            TextView epgLabelText = ViewBindings.findChildViewById(rootView, id);
            if (epgLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_fav;
            TextView favLabelText = ViewBindings.findChildViewById(rootView, id);
            if (favLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_his;
            TextView historyLabelText = ViewBindings.findChildViewById(rootView, id);
            if (historyLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_livetv;
            TextView liveTvLabelText = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_multiscreen;
            TextView multiScreenLabelText = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_recording;
            TextView recordingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (recordingLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_search;
            TextView searchLabelText = ViewBindings.findChildViewById(rootView, id);
            if (searchLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_series;
            TextView seriesLabelText = ViewBindings.findChildViewById(rootView, id);
            if (seriesLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_setting;
            TextView settingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (settingLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_vod;
            TextView vodLabelText = ViewBindings.findChildViewById(rootView, id);
            if (vodLabelText == null) {
                break missingId;
            }
            id = R.id.txt_lable_vpn;
            TextView vpnLabelText = ViewBindings.findChildViewById(rootView, id);
            if (vpnLabelText == null) {
                break missingId;
            }
            id = R.id.txtLiveTV;
            TextView liveTvText = ViewBindings.findChildViewById(rootView, id);
            if (liveTvText == null) {
                break missingId;
            }
            id = R.id.txtMovies;
            TextView moviesText = ViewBindings.findChildViewById(rootView, id);
            if (moviesText == null) {
                break missingId;
            }
            id = R.id.txtSearch;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            id = R.id.txtSeries;
            TextView seriesText = ViewBindings.findChildViewById(rootView, id);
            if (seriesText == null) {
                break missingId;
            }
            id = R.id.txt_tickertitle;
            TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tickerTitleText == null) {
                break missingId;
            }
            id = R.id.txttickertext;
            // This lookup requires a MarqueeView, a stricter type than the TextViews above, so
            // swapping the layout element for a plain TextView breaks binding here.
            MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
            if (tickerText == null) {
                break missingId;
            }
            id = R.id.viewTempBottom;
            android.view.View tempBottomView = ViewBindings.findChildViewById(rootView, id);
            if (tempBottomView == null) {
                break missingId;
            }
            id = R.id.viewTempTop;
            android.view.View tempTopView = ViewBindings.findChildViewById(rootView, id);
            if (tempTopView == null) {
                break missingId;
            }
            id = R.id.vodserieshg;
            // Last of the checks; reaching the constructor means all of the lookups above
            // succeeded.
            androidx.leanback.widget.HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesGrid == null) {
                break missingId;
            }

            // The cast assumes the caller passed the layout's root; passing some other view whose
            // children happen to match still fails here if it is not a FrameLayout.
            return new FragmentEighteenDashboardBinding(
                    (FrameLayout) rootView,
                    appLogo,
                    mainLayout,
                    menuLayout,
                    appListIcon,
                    backgroundManagerIcon,
                    lockAppListIcon,
                    logoutIcon,
                    radioIcon,
                    refreshIcon,
                    reminderListIcon,
                    searchIcon,
                    settingIcon,
                    switchAccountIcon,
                    wifiIcon,
                    catchUpLayout,
                    epgLayout,
                    favouriteLayout,
                    liveTvLayout,
                    moviesLayout,
                    multiScreenLayout,
                    recentLayout,
                    recordingLayout,
                    searchLayout,
                    seriesLayout,
                    settingsLayout,
                    tickerInfoLayout,
                    timeLayout,
                    upgradeToPremiumLayout,
                    vpnLayout,
                    vodLayout,
                    vodSeriesProgress,
                    connectionsGrid,
                    tickerInfoContainer,
                    roundCornerLayout,
                    noDataText,
                    accountNameText,
                    expireDateText,
                    favoriteText,
                    historyText,
                    catchupLabelText,
                    epgLabelText,
                    favLabelText,
                    historyLabelText,
                    liveTvLabelText,
                    multiScreenLabelText,
                    recordingLabelText,
                    searchLabelText,
                    seriesLabelText,
                    settingLabelText,
                    vodLabelText,
                    vpnLabelText,
                    liveTvText,
                    moviesText,
                    searchText,
                    seriesText,
                    tickerTitleText,
                    tickerText,
                    tempBottomView,
                    tempTopView,
                    vodSeriesGrid
            );
        }
        // getResourceName returns the package:type/entry form, e.g. <package>:id/ll_vpn, which
        // makes the failing lookup readable; it throws Resources.NotFoundException if the id has
        // no name.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing view the same way as any other
        // null reference, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
