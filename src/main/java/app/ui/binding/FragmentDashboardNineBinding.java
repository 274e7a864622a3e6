/*
 * Binds a dashboard layout whose root is a FrameLayout, exposing 43 required child views as typed
 * final fields. Both inflate overloads inflate the layout and delegate to bind. bind resolves each
 * child by resource id in a fixed order, stops at the first missing one and throws with its
 * resource name. It calls the constructor only when every lookup succeeds. Many field names differ
 * from the ids they are read from, so the lookup sequence in bind is the one place that ties each
 * field to its layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsalin.iptv.android.views.LiveHorizontalGridView;
import com.ixsalin.iptv.android.views.MarqueeView;
import com.ixsalin.iptv.android.views.SevenDashboardTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDashboardNineBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view given to bind. That cast runs only after all 43
   * lookups succeed, so a root of the wrong class fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Read from fl_player, not from an id matching the field name.
   */
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * The ten ImageView fields from here through wifiIcon are read from the iv_ ids in bind, in the
   * same order. settingsIcon comes from iv_setting.
   */
  @NonNull
  public final ImageView appListIcon;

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
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * Read from ll_account.
   */
  @NonNull
  public final LinearLayout accountLayout;

  /**
   * First of the SevenDashboardTextView fields read from ll_ ids. Although these ids carry that
   * prefix, bind assigns each result to a SevenDashboardTextView local, so a view of any other
   * class under one of these ids fails with ClassCastException at that step.
   */
  @NonNull
  public final SevenDashboardTextView addApps1;

  @NonNull
  public final SevenDashboardTextView appList;

  @NonNull
  public final SevenDashboardTextView catchUp;

  @NonNull
  public final SevenDashboardTextView epg;

  @NonNull
  public final SevenDashboardTextView favourite;

  @NonNull
  public final SevenDashboardTextView liveTv;

  @NonNull
  public final SevenDashboardTextView movies;

  @NonNull
  public final SevenDashboardTextView multiScreen;

  @NonNull
  public final SevenDashboardTextView recent;

  @NonNull
  public final SevenDashboardTextView recording;

  /**
   * Read from ll_refreshdata. It is a separate view from refreshIcon, which comes from iv_refresh.
   */
  @NonNull
  public final SevenDashboardTextView refreshData;

  @NonNull
  public final SevenDashboardTextView search;

  @NonNull
  public final SevenDashboardTextView series;

  @NonNull
  public final SevenDashboardTextView settings;

  /**
   * Read from ll_tickerinfo. It is distinct from tickerLayout, which is read from rl_tickerinfo.
   */
  @NonNull
  public final LinearLayout tickerInfo;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final SevenDashboardTextView vpn;

  /**
   * Read from llfirst.
   */
  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Read from llplaylist.
   */
  @NonNull
  public final LinearLayout playlistLayout;

  /**
   * Read from progressBar_player.
   */
  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final RelativeLayout tickerLayout;

  /**
   * Read from rv_apps as a LiveHorizontalGridView.
   */
  @NonNull
  public final LiveHorizontalGridView appsGrid;

  /**
   * Resolved through the com.vastads.vastads R class, while every other id in bind comes from
   * com.socialmaster.purple.
   */
  @NonNull
  public final TextureView textureView;

  /**
   * accountName and accountNameAlt are separate required views, read from tv_account_name and
   * tv_account_name1. If either one is absent, bind throws.
   */
  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNameAlt;

  /**
   * expireDate and expireDateAlt follow the same pairing, read from tv_expire_date and
   * tv_expire_date1.
   */
  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expireDateAlt;

  /**
   * Read from txt_tickertitle. tickerText below comes from txttickertext and must be a
   * MarqueeView.
   */
  @NonNull
  public final TextView tickerTitle;

  @NonNull
  public final MarqueeView tickerText;

  /**
   * Required like every other field. bind throws if the viewnotfound id is absent.
   */
  @NonNull
  public final View viewnotfound;

  public FragmentDashboardNineBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout playerContainer, @NonNull ImageView appListIcon,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingsIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull LinearLayout accountLayout,
      @NonNull SevenDashboardTextView addApps1, @NonNull SevenDashboardTextView appList,
      @NonNull SevenDashboardTextView catchUp, @NonNull SevenDashboardTextView epg,
      @NonNull SevenDashboardTextView favourite, @NonNull SevenDashboardTextView liveTv,
      @NonNull SevenDashboardTextView movies, @NonNull SevenDashboardTextView multiScreen,
      @NonNull SevenDashboardTextView recent, @NonNull SevenDashboardTextView recording,
      @NonNull SevenDashboardTextView refreshData, @NonNull SevenDashboardTextView search,
      @NonNull SevenDashboardTextView series, @NonNull SevenDashboardTextView settings,
      @NonNull LinearLayout tickerInfo, @NonNull LinearLayout time,
      @NonNull SevenDashboardTextView vpn, @NonNull ConstraintLayout mainView,
      @NonNull LinearLayout playlistLayout, @NonNull ProgressBar playerProgress,
      @NonNull RelativeLayout tickerLayout, @NonNull LiveHorizontalGridView appsGrid,
      @NonNull TextureView textureView, @NonNull TextView accountName,
      @NonNull TextView accountNameAlt, @NonNull TextView expireDate,
      @NonNull TextView expireDateAlt, @NonNull TextView tickerTitle,
      @NonNull MarqueeView tickerText, @NonNull View viewnotfound) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.playerContainer = playerContainer;
    this.appListIcon = appListIcon;
    this.lockAppListIcon = lockAppListIcon;
    this.logoutIcon = logoutIcon;
    this.radioIcon = radioIcon;
    this.refreshIcon = refreshIcon;
    this.reminderListIcon = reminderListIcon;
    this.searchIcon = searchIcon;
    this.settingsIcon = settingsIcon;
    this.switchAccountIcon = switchAccountIcon;
    this.wifiIcon = wifiIcon;
    this.accountLayout = accountLayout;
    this.addApps1 = addApps1;
    this.appList = appList;
    this.catchUp = catchUp;
    this.epg = epg;
    this.favourite = favourite;
    this.liveTv = liveTv;
    this.movies = movies;
    this.multiScreen = multiScreen;
    this.recent = recent;
    this.recording = recording;
    this.refreshData = refreshData;
    this.search = search;
    this.series = series;
    this.settings = settings;
    this.tickerInfo = tickerInfo;
    this.time = time;
    this.vpn = vpn;
    this.mainView = mainView;
    this.playlistLayout = playlistLayout;
    this.playerProgress = playerProgress;
    this.tickerLayout = tickerLayout;
    this.appsGrid = appsGrid;
    this.textureView = textureView;
    this.accountName = accountName;
    this.accountNameAlt = accountNameAlt;
    this.expireDate = expireDate;
    this.expireDateAlt = expireDateAlt;
    this.tickerTitle = tickerTitle;
    this.tickerText = tickerText;
    this.viewnotfound = viewnotfound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can produce layout parameters
    // fitted to the parent without attaching the view. The attach is done manually below.
    View root = inflater.inflate(com.socialmaster.purple.R.layout.fragment_dashboard_nine, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below decides which id is reported when several views are missing. Only the
   * first absent one in sequence is named, and the rest are never searched.
   */
  @NonNull
  public static FragmentDashboardNineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that just
    // failed. That id feeds the message after the block.
    missingId: {
      id = com.socialmaster.purple.R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.fl_player;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_app_list;
      ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
      if (appListIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_lock_app_list;
      ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockAppListIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_logout;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_radio;
      ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_reminder_list;
      ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderListIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_setting;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_switch_account;
      ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.iv_wifi;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_account;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      // Assigning to a SevenDashboardTextView local adds a type check. A view of another class
      // under ll_addapps1 raises ClassCastException here, not the missing-view exception.
      id = com.socialmaster.purple.R.id.ll_addapps1;
      SevenDashboardTextView addApps1 = ViewBindings.findChildViewById(rootView, id);
      if (addApps1 == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_app_list;
      SevenDashboardTextView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_catch_up;
      SevenDashboardTextView catchUp = ViewBindings.findChildViewById(rootView, id);
      if (catchUp == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_epg;
      SevenDashboardTextView epg = ViewBindings.findChildViewById(rootView, id);
      if (epg == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_favourite;
      SevenDashboardTextView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_livetv;
      SevenDashboardTextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_movies;
      SevenDashboardTextView movies = ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_multi_screen;
      SevenDashboardTextView multiScreen = ViewBindings.findChildViewById(rootView, id);
      if (multiScreen == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_recent;
      SevenDashboardTextView recent = ViewBindings.findChildViewById(rootView, id);
      if (recent == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_recording;
      SevenDashboardTextView recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_refreshdata;
      SevenDashboardTextView refreshData = ViewBindings.findChildViewById(rootView, id);
      if (refreshData == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_search;
      SevenDashboardTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_series;
      SevenDashboardTextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_settings;
      SevenDashboardTextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_tickerinfo;
      LinearLayout tickerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tickerInfo == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.ll_vpn;
      SevenDashboardTextView vpn = ViewBindings.findChildViewById(rootView, id);
      if (vpn == null) {
        break missingId;
      }

      // The llfirst id is expected to hold a ConstraintLayout even though the field is named
      // mainView.
      id = com.socialmaster.purple.R.id.llfirst;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.llplaylist;
      LinearLayout playlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.progressBar_player;
      ProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.rl_tickerinfo;
      RelativeLayout tickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerLayout == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.rv_apps;
      LiveHorizontalGridView appsGrid = ViewBindings.findChildViewById(rootView, id);
      if (appsGrid == null) {
        break missingId;
      }

      // This is the only id in the sequence taken from com.vastads.vastads.R. It still has to
      // resolve to a view under rootView like the others.
      id = com.vastads.vastads.R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.tv_account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.tv_account_name1;
      TextView accountNameAlt = ViewBindings.findChildViewById(rootView, id);
      if (accountNameAlt == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.tv_expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.tv_expire_date1;
      TextView expireDateAlt = ViewBindings.findChildViewById(rootView, id);
      if (expireDateAlt == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.txt_tickertitle;
      TextView tickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitle == null) {
        break missingId;
      }

      id = com.socialmaster.purple.R.id.txttickertext;
      MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 43 child views were found with the
      // expected classes.
      id = com.socialmaster.purple.R.id.viewnotfound;
      View viewnotfound = ViewBindings.findChildViewById(rootView, id);
      if (viewnotfound == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbouring
      // parameters share a type, such as the ImageView and SevenDashboardTextView runs, so a swap
      // would still compile but bind the wrong views.
      return new FragmentDashboardNineBinding((FrameLayout) rootView, appLogo, playerContainer,
          appListIcon, lockAppListIcon, logoutIcon, radioIcon, refreshIcon, reminderListIcon,
          searchIcon, settingsIcon, switchAccountIcon, wifiIcon, accountLayout, addApps1, appList,
          catchUp, epg, favourite, liveTv, movies, multiScreen, recent, recording, refreshData,
          search, series, settings, tickerInfo, time, vpn, mainView, playlistLayout, playerProgress,
          tickerLayout, appsGrid, textureView, accountName, accountNameAlt, expireDate,
          expireDateAlt, tickerTitle, tickerText, viewnotfound);
    }
    // Converts the failed id into its package:type/name form. For example, if ll_epg is absent,
    // the lookups from app_logo through ll_catch_up pass, this one breaks, and the message ends
    // with ll_epg.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the first missing view, never a partly filled binding or
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
