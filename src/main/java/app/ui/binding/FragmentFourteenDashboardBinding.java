/*
 * Binds the views of the fragment_fourteen_dashboard layout to typed, final fields, so callers
 * reach each widget directly instead of searching the view tree themselves. Both inflate methods
 * build the hierarchy from that layout and pass its root to bind. bind looks up every required
 * child by id in a fixed order. When all 52 lookups succeed, bind passes those children and the
 * root to the constructor, which only stores them. When any lookup fails, bind stops at that id
 * and throws, so bind never returns an instance that is missing a view.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.ixsalin.iptv.android.views.MarqueeView;
import com.socialmaster.purple.R;

/**
 * Holds one reference to each required view of the dashboard layout. It keeps no other state and
 * runs no logic after construction, so reading these fields costs nothing more than a field
 * access.
 */
public final class FragmentFourteenDashboardBinding implements ViewBinding {
    /**
     * Narrows ViewBinding.getRoot from View to FrameLayout, so callers get the layout's outer
     * container without a cast. It returns the same object that bind received as rootView.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * This is the view passed to bind, not a child found by id. bind casts it to FrameLayout, so
     * the layout's top element must be a FrameLayout.
     */
    @NonNull public final FrameLayout root;
    @NonNull public final ImageView appLogo;
    /**
     * Filled from id fl_mainlayout. menuLayout below is filled from fl_menulayout, and both are
     * FrameLayouts nested inside root.
     */
    @NonNull public final FrameLayout mainLayout;
    @NonNull public final FrameLayout menuLayout;
    @NonNull public final ImageView appList;
    @NonNull public final ImageView backgroundManager;
    @NonNull public final ImageView lockAppList;
    @NonNull public final ImageView logout;
    @NonNull public final ImageView radio;
    @NonNull public final ImageView refresh;
    @NonNull public final ImageView reminderList;
    /**
     * Filled from iv_search, while searchLayout is filled from ll_search and searchLabel from
     * txt_lable_search. These are three separate views, so changing one does not affect the other
     * two.
     */
    @NonNull public final ImageView searchIcon;
    @NonNull public final ImageView setting;
    @NonNull public final ImageView switchAccount;
    @NonNull public final ImageView wifi;
    @NonNull public final LinearLayout catchUpLayout;
    @NonNull public final LinearLayout epgLayout;
    @NonNull public final LinearLayout favouriteLayout;
    @NonNull public final LinearLayout livetvLayout;
    @NonNull public final LinearLayout moviesLayout;
    @NonNull public final LinearLayout multiScreenLayout;
    @NonNull public final LinearLayout recentLayout;
    @NonNull public final LinearLayout recordingLayout;
    @NonNull public final LinearLayout searchLayout;
    @NonNull public final LinearLayout seriesLayout;
    @NonNull public final LinearLayout settingsLayout;
    @NonNull public final LinearLayout tickerInfoLayout;
    @NonNull public final LinearLayout timeLayout;
    /**
     * Filled from ll_upgrade_to_premium. Like every field here it is final and non-null once built
     * through bind, so a caller that only wants to hide it must change its visibility rather than
     * drop the reference.
     */
    @NonNull public final LinearLayout upgradeToPremiumLayout;
    @NonNull public final LinearLayout vpnLayout;
    /**
     * Filled from id llvod, which has no underscore. That differs from the ll_ prefix pattern used
     * by the other LinearLayout ids.
     */
    @NonNull public final LinearLayout vodLayout;
    /**
     * Despite its general name, this field is filled from id progressLoadingVodSeries. It is the
     * only ProgressBar in the binding.
     */
    @NonNull public final ProgressBar progressBar;
    /**
     * A HorizontalGridView filled from recycler_connections. vodSeriesGrid is a second, separate
     * HorizontalGridView, so code that sets adapters must pick the right one.
     */
    @NonNull public final HorizontalGridView recyclerConnections;
    @NonNull public final RelativeLayout tickerInfoRelativeLayout;
    @NonNull public final SkyRoundCornerLayout skyRoundCorner;
    @NonNull public final TextView textNoDataFound;
    @NonNull public final TextView accountName;
    @NonNull public final TextView expireDate;
    @NonNull public final TextView catchUpLabel;
    @NonNull public final TextView epgLabel;
    @NonNull public final TextView favouriteLabel;
    /**
     * Filled from txt_lable_his, and paired by name with recentLayout, which comes from ll_recent.
     */
    @NonNull public final TextView historyLabel;
    @NonNull public final TextView livetvLabel;
    @NonNull public final TextView multiScreenLabel;
    @NonNull public final TextView recordingLabel;
    @NonNull public final TextView searchLabel;
    @NonNull public final TextView seriesLabel;
    @NonNull public final TextView settingLabel;
    @NonNull public final TextView vodLabel;
    @NonNull public final TextView vpnLabel;
    @NonNull public final TextView tickerTitle;
    /**
     * Filled from txttickertext and typed as MarqueeView, not TextView. Code that needs
     * TextView-only methods must go through that type's own API.
     */
    @NonNull public final MarqueeView tickerText;
    /**
     * Filled from vodserieshg. It is the last view that bind looks up, so a layout that lacks it
     * is reported only after every earlier id has been found.
     */
    @NonNull public final HorizontalGridView vodSeriesGrid;

    public FragmentFourteenDashboardBinding(@NonNull FrameLayout root,
                                        @NonNull ImageView appLogo,
                                        @NonNull FrameLayout mainLayout,
                                        @NonNull FrameLayout menuLayout,
                                        @NonNull ImageView appList,
                                        @NonNull ImageView backgroundManager,
                                        @NonNull ImageView lockAppList,
                                        @NonNull ImageView logout,
                                        @NonNull ImageView radio,
                                        @NonNull ImageView refresh,
                                        @NonNull ImageView reminderList,
                                        @NonNull ImageView searchIcon,
                                        @NonNull ImageView setting,
                                        @NonNull ImageView switchAccount,
                                        @NonNull ImageView wifi,
                                        @NonNull LinearLayout catchUpLayout,
                                        @NonNull LinearLayout epgLayout,
                                        @NonNull LinearLayout favouriteLayout,
                                        @NonNull LinearLayout livetvLayout,
                                        @NonNull LinearLayout moviesLayout,
                                        @NonNull LinearLayout multiScreenLayout,
                                        @NonNull LinearLayout recentLayout,
                                        @NonNull LinearLayout recordingLayout,
                                        @NonNull LinearLayout searchLayout,
                                        @NonNull LinearLayout seriesLayout,
                                        @NonNull LinearLayout settingsLayout,
                                        @NonNull LinearLayout tickerInfoLayout,
                                        @NonNull LinearLayout timeLayout,
                                        @NonNull LinearLayout upgradeToPremiumLayout,
                                        @NonNull LinearLayout vpnLayout,
                                        @NonNull LinearLayout vodLayout,
                                        @NonNull ProgressBar progressBar,
                                        @NonNull HorizontalGridView recyclerConnections,
                                        @NonNull RelativeLayout tickerInfoRelativeLayout,
                                        @NonNull SkyRoundCornerLayout skyRoundCorner,
                                        @NonNull TextView textNoDataFound,
                                        @NonNull TextView accountName,
                                        @NonNull TextView expireDate,
                                        @NonNull TextView catchUpLabel,
                                        @NonNull TextView epgLabel,
                                        @NonNull TextView favouriteLabel,
                                        @NonNull TextView historyLabel,
                                        @NonNull TextView livetvLabel,
                                        @NonNull TextView multiScreenLabel,
                                        @NonNull TextView recordingLabel,
                                        @NonNull TextView searchLabel,
                                        @NonNull TextView seriesLabel,
                                        @NonNull TextView settingLabel,
                                        @NonNull TextView vodLabel,
                                        @NonNull TextView vpnLabel,
                                        @NonNull TextView tickerTitle,
                                        @NonNull MarqueeView tickerText,
                                        @NonNull HorizontalGridView vodSeriesGrid) {
        // Each parameter goes straight into its same-named final field. The object is fully set
        // once the constructor returns, and none of these references can change afterwards.
        this.root = root;
        this.appLogo = appLogo;
        this.mainLayout = mainLayout;
        this.menuLayout = menuLayout;
        this.appList = appList;
        this.backgroundManager = backgroundManager;
        this.lockAppList = lockAppList;
        this.logout = logout;
        this.radio = radio;
        this.refresh = refresh;
        this.reminderList = reminderList;
        this.searchIcon = searchIcon;
        this.setting = setting;
        this.switchAccount = switchAccount;
        this.wifi = wifi;
        this.catchUpLayout = catchUpLayout;
        this.epgLayout = epgLayout;
        this.favouriteLayout = favouriteLayout;
        this.livetvLayout = livetvLayout;
        this.moviesLayout = moviesLayout;
        this.multiScreenLayout = multiScreenLayout;
        this.recentLayout = recentLayout;
        this.recordingLayout = recordingLayout;
        this.searchLayout = searchLayout;
        this.seriesLayout = seriesLayout;
        this.settingsLayout = settingsLayout;
        this.tickerInfoLayout = tickerInfoLayout;
        this.timeLayout = timeLayout;
        this.upgradeToPremiumLayout = upgradeToPremiumLayout;
        this.vpnLayout = vpnLayout;
        this.vodLayout = vodLayout;
        this.progressBar = progressBar;
        this.recyclerConnections = recyclerConnections;
        this.tickerInfoRelativeLayout = tickerInfoRelativeLayout;
        this.skyRoundCorner = skyRoundCorner;
        this.textNoDataFound = textNoDataFound;
        this.accountName = accountName;
        this.expireDate = expireDate;
        this.catchUpLabel = catchUpLabel;
        this.epgLabel = epgLabel;
        this.favouriteLabel = favouriteLabel;
        this.historyLabel = historyLabel;
        this.livetvLabel = livetvLabel;
        this.multiScreenLabel = multiScreenLabel;
        this.recordingLabel = recordingLabel;
        this.searchLabel = searchLabel;
        this.seriesLabel = seriesLabel;
        this.settingLabel = settingLabel;
        this.vodLabel = vodLabel;
        this.vpnLabel = vpnLabel;
        this.tickerTitle = tickerTitle;
        this.tickerText = tickerText;
        this.vodSeriesGrid = vodSeriesGrid;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container. Use this form when the caller will add the root to a hierarchy
     * itself.
     */
    @NonNull public static FragmentFourteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. The parent may be null only when
     * attachToParent is false. With a null parent and true, the addView call below has no object
     * to act on.
     */
    @NonNull public static FragmentFourteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout parameters suited to that
        // container. Attachment is forced to false here so that inflate returns the layout's own
        // root rather than the parent. bind needs that root to be the FrameLayout it casts and
        // searches.
        View root = inflater.inflate(R.layout.fragment_fourteen_dashboard, parent, false);
        // Attachment is done by hand after inflation, so the returned view is always the layout
        // root, whether or not it ends up inside parent. For example, with a non-null parent and
        // true, the root becomes the parent's last child and bind still receives the root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks any required id, the exception from bind propagates from
        // here. That can happen after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Turns an already inflated view tree into a binding, for example a view obtained elsewhere
     * from the same layout. Lookups run in the order of the fields, and the first id that cannot
     * be found ends the method. If the dashboard layout gains a view that must be bound, its
     * lookup, field, constructor parameter and constructor argument all have to be added in
     * matching positions.
     */
    @NonNull
    public static FragmentFourteenDashboardBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // The labeled block gives a single exit for every failed lookup. Any break jumps past the
        // return to the error path below, and id still holds the value of the lookup that failed.
        missingId: {
            // Example: if app_logo is found but fl_mainlayout is not, id holds R.id.fl_mainlayout
            // when the break runs. The exception then names fl_mainlayout, not app_logo.
            id = R.id.app_logo;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the id. The result is assigned to the declared widget type, so a view with the
            // right id but an incompatible class fails with a ClassCastException here, not with
            // the missing-view message.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                // Only the first missing view is reported. Views later in the order are never
                // looked up, so a layout missing both app_logo and vodserieshg shows only app_logo
                // in the message.
                break missingId;
            }
            id = R.id.fl_mainlayout;
            FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.fl_menulayout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.iv_app_list;
            ImageView appList = ViewBindings.findChildViewById(rootView, id);
            if (appList == null) {
                break missingId;
            }
            id = R.id.iv_backgroundmanager;
            ImageView backgroundManager = ViewBindings.findChildViewById(rootView, id);
            if (backgroundManager == null) {
                break missingId;
            }
            id = R.id.iv_lock_app_list;
            ImageView lockAppList = ViewBindings.findChildViewById(rootView, id);
            if (lockAppList == null) {
                break missingId;
            }
            id = R.id.iv_logout;
            ImageView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }
            id = R.id.iv_radio;
            ImageView radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }
            id = R.id.iv_refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            id = R.id.iv_reminder_list;
            ImageView reminderList = ViewBindings.findChildViewById(rootView, id);
            if (reminderList == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }
            id = R.id.iv_switch_account;
            ImageView switchAccount = ViewBindings.findChildViewById(rootView, id);
            if (switchAccount == null) {
                break missingId;
            }
            id = R.id.iv_wifi;
            ImageView wifi = ViewBindings.findChildViewById(rootView, id);
            if (wifi == null) {
                break missingId;
            }
            id = R.id.ll_catch_up;
            LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (catchUpLayout == null) {
                break missingId;
            }
            id = R.id.ll_epg;
            LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
            if (epgLayout == null) {
                break missingId;
            }
            id = R.id.ll_favourite;
            LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLayout == null) {
                break missingId;
            }
            id = R.id.ll_livetv;
            LinearLayout livetvLayout = ViewBindings.findChildViewById(rootView, id);
            if (livetvLayout == null) {
                break missingId;
            }
            id = R.id.ll_movies;
            LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moviesLayout == null) {
                break missingId;
            }
            id = R.id.ll_multi_screen;
            LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLayout == null) {
                break missingId;
            }
            id = R.id.ll_recent;
            LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentLayout == null) {
                break missingId;
            }
            id = R.id.ll_recording;
            LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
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
            LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.ll_tickerinfo;
            LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoLayout == null) {
                break missingId;
            }
            id = R.id.ll_time;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }
            id = R.id.ll_upgrade_to_premium;
            LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (upgradeToPremiumLayout == null) {
                break missingId;
            }
            id = R.id.ll_vpn;
            LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
            if (vpnLayout == null) {
                break missingId;
            }
            id = R.id.llvod;
            LinearLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
            if (vodLayout == null) {
                break missingId;
            }
            // The id progressLoadingVodSeries feeds the field named progressBar. Renaming either
            // side means keeping this lookup and the field in step by hand.
            id = R.id.progressLoadingVodSeries;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_connections;
            HorizontalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
            if (recyclerConnections == null) {
                break missingId;
            }
            id = R.id.rl_tickerinfo;
            RelativeLayout tickerInfoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoRelativeLayout == null) {
                break missingId;
            }
            // The id skyRoundCorner is the only one here written in camel case. The lookup must
            // use the exact id declared in the layout, or it returns null and bind throws with
            // this name.
            id = R.id.skyRoundCorner;
            SkyRoundCornerLayout skyRoundCorner = ViewBindings.findChildViewById(rootView, id);
            if (skyRoundCorner == null) {
                break missingId;
            }
            id = R.id.text_no_data_found;
            TextView textNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoDataFound == null) {
                break missingId;
            }
            id = R.id.tv_account_name;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }
            id = R.id.tv_expire_date;
            TextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }
            id = R.id.txt_lable_catchup;
            TextView catchUpLabel = ViewBindings.findChildViewById(rootView, id);
            if (catchUpLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_epg;
            TextView epgLabel = ViewBindings.findChildViewById(rootView, id);
            if (epgLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_fav;
            TextView favouriteLabel = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_his;
            TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
            if (historyLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_livetv;
            TextView livetvLabel = ViewBindings.findChildViewById(rootView, id);
            if (livetvLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_multiscreen;
            TextView multiScreenLabel = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_recording;
            TextView recordingLabel = ViewBindings.findChildViewById(rootView, id);
            if (recordingLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_search;
            TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
            if (searchLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_series;
            TextView seriesLabel = ViewBindings.findChildViewById(rootView, id);
            if (seriesLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_setting;
            TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_vod;
            TextView vodLabel = ViewBindings.findChildViewById(rootView, id);
            if (vodLabel == null) {
                break missingId;
            }
            id = R.id.txt_lable_vpn;
            TextView vpnLabel = ViewBindings.findChildViewById(rootView, id);
            if (vpnLabel == null) {
                break missingId;
            }
            id = R.id.txt_tickertitle;
            TextView tickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tickerTitle == null) {
                break missingId;
            }
            // This lookup is typed as MarqueeView, so the view with id txttickertext must be that
            // class or one of its subclasses.
            id = R.id.txttickertext;
            MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
            if (tickerText == null) {
                break missingId;
            }
            // Last lookup. When it succeeds, every local below holds a non-null view, which the
            // constructor's @NonNull parameters expect.
            id = R.id.vodserieshg;
            HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesGrid == null) {
                break missingId;
            }
            // rootView is cast to FrameLayout only after all children are found. A root of another
            // type therefore passes every lookup and then fails here with a ClassCastException.
            // The argument order must match the constructor's parameter order exactly, as noted at
            // the constructor.
            return new FragmentFourteenDashboardBinding((FrameLayout) rootView, appLogo,
                    mainLayout, menuLayout, appList, backgroundManager, lockAppList,
                    logout, radio, refresh, reminderList, searchIcon,
                    setting, switchAccount, wifi, catchUpLayout,
                    epgLayout, favouriteLayout, livetvLayout, moviesLayout,
                    multiScreenLayout, recentLayout, recordingLayout, searchLayout,
                    seriesLayout, settingsLayout, tickerInfoLayout, timeLayout,
                    upgradeToPremiumLayout, vpnLayout, vodLayout, progressBar,
                    recyclerConnections, tickerInfoRelativeLayout, skyRoundCorner, textNoDataFound,
                    accountName, expireDate, catchUpLabel, epgLabel, favouriteLabel,
                    historyLabel, livetvLabel, multiScreenLabel, recordingLabel, searchLabel,
                    seriesLabel, settingLabel, vodLabel, vpnLabel, tickerTitle,
                    tickerText, vodSeriesGrid);
        }
        // Reached only through a break, so id is always the one whose lookup returned null.
        // getResourceName returns the full resource name in package:type/entry form, which is
        // clearer in a crash report than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown on purpose, so a missing view fails at bind time rather
        // than later at first use of a null field. Callers that can tolerate a missing view must
        // catch it around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
