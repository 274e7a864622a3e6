/*
 * Turns the dashboard layout into one object that holds a typed reference to each of its required
 * child views, so callers reach them through fields instead of repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind, and both paths end in bind. bind looks up each id below the root in a fixed order, stops
 * at the first one that is absent, and reports it by resource name in a NullPointerException. Only
 * when every lookup succeeds does it call the constructor, which just stores the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsalin.iptv.android.views.MarqueeView;
import com.socialmaster.purple.R;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot. Every field is public
 * and final, so an instance is a fixed snapshot of the views found at bind time and holds no other
 * state.
 */
public final class DashboardBinding implements ViewBinding {
    /**
     * The layout's top view, narrowed to FrameLayout by a cast in bind. It is the view that
     * getRoot hands out and that inflate may add to a parent.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The ImageView fields from here through ivWifi are filled from the ids app_logo through
     * iv_wifi. Each one is found by searching the root's children and their descendants, so the
     * root's own id is never matched.
     */
    @androidx.annotation.NonNull
    public final ImageView appLogo;

    @androidx.annotation.NonNull
    public final ImageView ivAppList;

    @androidx.annotation.NonNull
    public final ImageView ivLockAppList;

    @androidx.annotation.NonNull
    public final ImageView ivLogout;

    @androidx.annotation.NonNull
    public final ImageView ivRadio;

    @androidx.annotation.NonNull
    public final ImageView ivRefresh;

    @androidx.annotation.NonNull
    public final ImageView ivReminderList;

    @androidx.annotation.NonNull
    public final ImageView ivSearch;

    @androidx.annotation.NonNull
    public final ImageView ivSetting;

    @androidx.annotation.NonNull
    public final ImageView ivSwitchAccount;

    @androidx.annotation.NonNull
    public final ImageView ivWifi;

    /**
     * The LinearLayout fields from here through llVpn come from the ll_ ids. bind looks them up in
     * the same order as these fields are declared and fails with the first one it cannot find.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llCatchUp;

    @androidx.annotation.NonNull
    public final LinearLayout llEpg;

    @androidx.annotation.NonNull
    public final LinearLayout llFavourite;

    @androidx.annotation.NonNull
    public final LinearLayout llLivetv;

    @androidx.annotation.NonNull
    public final LinearLayout llMovies;

    @androidx.annotation.NonNull
    public final LinearLayout llMultiScreen;

    @androidx.annotation.NonNull
    public final LinearLayout llRecent;

    @androidx.annotation.NonNull
    public final LinearLayout llRecording;

    @androidx.annotation.NonNull
    public final LinearLayout llSearch;

    @androidx.annotation.NonNull
    public final LinearLayout llSeries;

    @androidx.annotation.NonNull
    public final LinearLayout llSettings;

    @androidx.annotation.NonNull
    public final LinearLayout llTickerinfo;

    @androidx.annotation.NonNull
    public final LinearLayout llTime;

    /**
     * Uses the short NonNull spelling, which names the same androidx annotation as the fully
     * qualified form used elsewhere, because of the import.
     */
    @NonNull
    public final LinearLayout llUpgradeToPremium;

    @androidx.annotation.NonNull
    public final LinearLayout llVpn;

    /**
     * The only RelativeLayout reference. If the view carrying rl_tickerinfo is of another type,
     * the assignment in bind fails with a ClassCastException instead of the missing-view error.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlTickerinfo;

    /**
     * The TextView fields from here through txtTickertitle come from the tv_ and txt_ ids. A
     * TextView subclass found under one of these ids is accepted as well.
     */
    @androidx.annotation.NonNull
    public final TextView tvAccountName;

    @androidx.annotation.NonNull
    public final TextView tvExpireDate;

    @androidx.annotation.NonNull
    public final TextView txtLableCatchup;

    @androidx.annotation.NonNull
    public final TextView txtLableEpg;

    @androidx.annotation.NonNull
    public final TextView txtLableFav;

    @androidx.annotation.NonNull
    public final TextView txtLableHis;

    @androidx.annotation.NonNull
    public final TextView txtLableLivetv;

    @androidx.annotation.NonNull
    public final TextView txtLableMultiscreen;

    @androidx.annotation.NonNull
    public final TextView txtLableRecording;

    @androidx.annotation.NonNull
    public final TextView txtLableSearch;

    @androidx.annotation.NonNull
    public final TextView txtLableSeries;

    @androidx.annotation.NonNull
    public final TextView txtLableSetting;

    @androidx.annotation.NonNull
    public final TextView txtLableVod;

    @androidx.annotation.NonNull
    public final TextView txtLableVpn;

    @androidx.annotation.NonNull
    public final TextView txtTickertitle;

    /**
     * Typed as MarqueeView, so the view found under txttickertext must be that class or a subclass
     * of it for bind to succeed. It is also the last id that bind checks.
     */
    @androidx.annotation.NonNull
    public final MarqueeView txttickertext;

    /**
     * Stores the given views without checking them. The NonNull annotations are not enforced at
     * run time, so a direct caller that passes null gets a binding with a null field. bind calls
     * this only after every lookup has returned a view.
     */
    public DashboardBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView appLogo,
                             @androidx.annotation.NonNull ImageView ivAppList, @androidx.annotation.NonNull ImageView ivLockAppList,
                             @androidx.annotation.NonNull ImageView ivLogout, @androidx.annotation.NonNull ImageView ivRadio,
                             @androidx.annotation.NonNull ImageView ivRefresh, @androidx.annotation.NonNull ImageView ivReminderList,
                             @androidx.annotation.NonNull ImageView ivSearch, @androidx.annotation.NonNull ImageView ivSetting,
                             @androidx.annotation.NonNull ImageView ivSwitchAccount, @androidx.annotation.NonNull ImageView ivWifi,
                             @androidx.annotation.NonNull LinearLayout llCatchUp, @androidx.annotation.NonNull LinearLayout llEpg,
                             @androidx.annotation.NonNull LinearLayout llFavourite, @androidx.annotation.NonNull LinearLayout llLivetv,
                             @androidx.annotation.NonNull LinearLayout llMovies, @androidx.annotation.NonNull LinearLayout llMultiScreen,
                             @androidx.annotation.NonNull LinearLayout llRecent, @androidx.annotation.NonNull LinearLayout llRecording,
                             @androidx.annotation.NonNull LinearLayout llSearch, @androidx.annotation.NonNull LinearLayout llSeries,
                             @androidx.annotation.NonNull LinearLayout llSettings, @androidx.annotation.NonNull LinearLayout llTickerinfo,
                             @androidx.annotation.NonNull LinearLayout llTime, @NonNull LinearLayout llUpgradeToPremium,
                             @androidx.annotation.NonNull LinearLayout llVpn, @androidx.annotation.NonNull RelativeLayout rlTickerinfo,
                             @androidx.annotation.NonNull TextView tvAccountName, @androidx.annotation.NonNull TextView tvExpireDate,
                             @androidx.annotation.NonNull TextView txtLableCatchup, @androidx.annotation.NonNull TextView txtLableEpg,
                             @androidx.annotation.NonNull TextView txtLableFav, @androidx.annotation.NonNull TextView txtLableHis,
                             @androidx.annotation.NonNull TextView txtLableLivetv, @androidx.annotation.NonNull TextView txtLableMultiscreen,
                             @androidx.annotation.NonNull TextView txtLableRecording, @androidx.annotation.NonNull TextView txtLableSearch,
                             @androidx.annotation.NonNull TextView txtLableSeries, @androidx.annotation.NonNull TextView txtLableSetting,
                             @androidx.annotation.NonNull TextView txtLableVod, @androidx.annotation.NonNull TextView txtLableVpn,
                             @androidx.annotation.NonNull TextView txtTickertitle, @androidx.annotation.NonNull MarqueeView txttickertext) {
        // These are plain one-to-one assignments in parameter order. A caller that builds this by
        // hand must pass the views in exactly the declared order, because many parameters share a
        // type and a swap would still compile.
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.ivAppList = ivAppList;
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
        this.llSettings = llSettings;
        this.llTickerinfo = llTickerinfo;
        this.llTime = llTime;
        this.llUpgradeToPremium = llUpgradeToPremium;
        this.llVpn = llVpn;
        this.rlTickerinfo = rlTickerinfo;
        this.tvAccountName = tvAccountName;
        this.tvExpireDate = tvExpireDate;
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
        this.txtTickertitle = txtTickertitle;
        this.txttickertext = txttickertext;
    }

    /**
     * Returns the stored root as a FrameLayout, which narrows the View return type of the
     * ViewBinding interface, so callers can use it as a FrameLayout without a cast.
     */
    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout parameters from a parent
     * and the returned root is not attached to anything.
     */
    @androidx.annotation.NonNull
    public static DashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because the root is added with
     * parent.addView. With a null parent, pass false.
     */
    @androidx.annotation.NonNull
    public static DashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passes false whatever attachToParent says, so that inflate returns the layout's own root
        // and not the parent. A non-null parent still lets the inflater build layout parameters
        // for the root that suit that parent.
        View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
        // Attaching happens here, after inflation, so the same root view is both added to the
        // parent and passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw if the inflated layout lacks one of the required ids. In that case,
        // when attachToParent was true, the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Builds a binding from a view that is already inflated. rootView must be a FrameLayout with
     * every required id among its descendants. For example, if the layout had app_logo but not
     * iv_app_list, the second lookup returns null while id still holds iv_app_list, and the method
     * throws naming that id without looking up the rest.
     */
    @androidx.annotation.NonNull
    public static DashboardBinding bind(@androidx.annotation.NonNull View rootView) {
        // A failed lookup leaves the block with id set to the view that is missing.
        int id;
        // The labeled block serves as a single exit for failures. Each break skips the return and
        // falls through to the error code below, so one throw site covers all required views.
        missingId: {
            // id is assigned before each lookup, rather than passing the constant directly, so
            // that at any break it names the view that was just looked for.
            id = R.id.app_logo;
            // findChildViewById returns null when rootView is not a ViewGroup or when none of its
            // children holds the id, so a root that is not a container fails here on the first
            // lookup. The generic result is cast to the declared type on assignment.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            // A null result means the id is absent, and all the remaining lookups are skipped.
            if (appLogo == null) {
                break missingId;
            }

            // Every lookup repeats this same pattern. Adding a required view means adding an id
            // assignment, a lookup and a null check here, plus a matching field, constructor
            // parameter and constructor argument.
            id = R.id.iv_app_list;
            ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
            if (ivAppList == null) {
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

            id = R.id.rl_tickerinfo;
            RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
            if (rlTickerinfo == null) {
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

            id = R.id.txt_tickertitle;
            TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTickertitle == null) {
                break missingId;
            }

            // This is the last required lookup. Once it succeeds, every local holds a non-null
            // view and the block can return.
            id = R.id.txttickertext;
            MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
            if (txttickertext == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all lookups succeed. A root of another
            // ViewGroup type that has every id therefore fails here with a ClassCastException, not
            // with the missing-view message.
            return new DashboardBinding((FrameLayout) rootView, appLogo, ivAppList, ivLockAppList,
                    ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting,
                    ivSwitchAccount, ivWifi, llCatchUp, llEpg, llFavourite, llLivetv, llMovies,
                    llMultiScreen, llRecent, llRecording, llSearch, llSeries, llSettings,
                    llTickerinfo, llTime, llUpgradeToPremium, llVpn, rlTickerinfo, tvAccountName,
                    tvExpireDate, txtLableCatchup, txtLableEpg, txtLableFav, txtLableHis,
                    txtLableLivetv, txtLableMultiscreen, txtLableRecording, txtLableSearch,
                    txtLableSeries, txtLableSetting, txtLableVod, txtLableVpn, txtTickertitle,
                    txttickertext);
        }
        // Converts the numeric id into its full resource name, in package:type/entry form, for the
        // message. id always holds one of the R.id constants assigned above, so the lookup has a
        // name to find.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException that carries the missing view's name, so the failure
        // shows up at bind time and not later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
