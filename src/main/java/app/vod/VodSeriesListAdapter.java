/*
 * Shows movies, series or episodes as poster cards in a RecyclerView. It sizes each card from the
 * parent view's width, loads artwork with Glide and scales up the focused card. A long press loads
 * the external players from AppDatabase in a background task, then opens a PopupWindow whose
 * options depend on the model type and the host activity; the chosen option plays, casts, opens
 * details, toggles the favourite or removes the entry from recent. filter() and sortItems()
 * rebuild the visible items from the allItems snapshot. A favourite toggle writes ids and flags
 * into adapter fields, the shared requestCallback reads them to build the cloud sync request, and
 * resetFavouriteState() clears them when that request ends.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import common.CastManager;
import common.Constants;

import events.RefreshEvent;

import helpers.DialogHelper;
import helpers.Dialogs;
import helpers.FocusAnimator;
import helpers.PlayerLauncher;

import tasks.BackgroundTask;
import tasks.NetworkTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The fields isVod through connectionId hold the values of one favourite request at a time:
 * toggleFavourite writes them, requestCallback reads them, and resetFavouriteState clears them.
 * The focus fields and popupWindow are shared by every card, so only one card is enlarged and only
 * one popup is open at a time.
 */
public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A focused card is drawn at 1.16 times its size, so a 200 px wide card appears about 232 px
     * wide. NORMAL_SCALE puts it back to 1.0.
     */
    public static final float FOCUS_SCALE = 1.16F;
    public static final float NORMAL_SCALE = 1.0F;
    public static final String TAG = "VodSeriesListAdapter";
    /**
     * These are sort-mode codes matched in the sortItems switch. That switch also uses 3 for name
     * A to Z and 4 for name Z to A.
     */
    public final int numberSort = 1;
    public final int dateSort = 2;
    /**
     * This is read once when the adapter is built. The favourite sync checks it for null before
     * use.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * This chooses which flag, vodFavourite or seriesFavourite, getRequestBody turns into reqtype.
     */
    public boolean isVod = false;
    public boolean vodFavourite = false;
    public boolean seriesFavourite = false;
    /**
     * An empty streamType means no favourite request is pending. onPostExecute skips the cloud
     * sync when it is empty.
     */
    public String streamType = "";
    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";
    public String source = "";
    public Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so the clear and add calls in
     * filter and the remove in removeFromRecent change the caller's list too.
     */
    public List<BaseModel> items;
    public LayoutInflater inflater;
    public OnItemActionListener itemListener;
    public Drawable placeholder;
    public boolean showBadges;
    /**
     * This supplies the friendly name, URL and credentials for the cloud request body, and is
     * passed along when the history screen restarts.
     */
    public ConnectionInfoModel connectionInfo = null;
    /**
     * sizeItemView divides this view's current width into columns, so it should already be
     * measured when the first holder is created.
     */
    public View parentView;
    public View lastView;
    /**
     * This is the card that is currently enlarged and selected. The focus listener shrinks it
     * before enlarging the next one.
     */
    public View selectedView;
    /**
     * At most one popup is kept. showPopupMenu dismisses the old one before building a new one.
     */
    public PopupWindow popupWindow;
    /**
     * This is the title of the focused card, kept selected while its card has focus and deselected
     * when focus moves.
     */
    public TextView focusedTitle = null;
    public List<BaseModel> allItems;
    public boolean firstLoad = true;
    /**
     * This starts as dateSort and is replaced by the stored preference each time sortItems sees a
     * list of movies or series. The comparator reads it at compare time.
     */
    public int sortMode = dateSort;
    /**
     * One callback is shared by every cloud favourite request. Its body is built from adapter
     * fields when the request asks for it, so the body reflects whatever toggleFavourite last
     * stored.
     */
    public ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String error, int errorCode) {

            Log.e("VodSeriesListAdapter", "onError: called" );
            // State is cleared on failure as well as on success, so the next toggle always starts
            // from empty fields.
            resetFavouriteState();

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            // This builds a multipart form. stream_id always gets the "favorite_" prefix, while
            // series_id gets it only when it is set, so seriesId "42" sends "favorite_42" and an
            // empty one sends "". For a series, streamId stays empty after a reset, so stream_id
            // becomes "favorite_". reqtype is "add" when the flag for the current kind is true: a
            // movie with vodFavourite true sends "add", and a series with seriesFavourite false
            // sends "del".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVod ? (vodFavourite ? "add" : "del") : (seriesFavourite ? "add" : "del"))
                    .build();
        }

        @Override
        public void onSuccess() {

            Log.e("VodSeriesListAdapter", "onSuccess: called" );
            // The fields are cleared after a successful sync so that a later toggle cannot send
            // stale ids.
            resetFavouriteState();

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onResponse(String response) {

        }
    };

    /**
     * The list is kept by reference as items, and a separate copy becomes allItems. parentView is
     * used later to size each card.
     */
    public VodSeriesListAdapter(Context context, List<BaseModel> items, OnItemActionListener listener, ConnectionInfoModel connectionInfoModel, Drawable placeholder, boolean showBadges, String source, View parentView) {
        this.context = context;
        this.items = items;
        // A snapshot copy of the starting list. filter() always rebuilds items from this copy, so
        // the visible list can shrink and grow back without losing entries. setItems() takes a
        // new copy.
        allItems = new ArrayList<>(items);
        this.itemListener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfoModel;
        this.placeholder = placeholder;
        this.showBadges = showBadges;
        this.source = source;
        this.parentView = parentView;
    }

    /**
     * action "add" (case-insensitive) marks the model as a favourite, and any other value removes
     * it. The holder and position are the ones captured when the card was long-pressed. If the
     * model is neither a movie nor a series, no fields are set, streamType stays empty and no
     * cloud sync is sent.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleFavourite(final String action, final BaseModel model, final VodViewHolder holder, final int position) {

        Log.e("VodSeriesListAdapter", "favouriteTask: action" + action);
        BackgroundTask<Void, Void> favouriteTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                // The branch fills the fields that getRequestBody() reads: isVod, the ids,
                // streamType and the add/del flag. It also writes the new favourite state to the
                // database and to the model, so the next popup shows the opposite option.
                if (model instanceof VodModel) {
                    VodSeriesListAdapter.this.isVod = true;
                    VodModel vodModel = (VodModel) model;
                    VodSeriesListAdapter.this.streamId = vodModel.getStream_id();
                    streamType = "movie";
                    VodSeriesListAdapter.this.connectionId = String.valueOf(vodModel.getConnection_id());
                    // The popup passes "add" or "remove", so the remove path runs through this
                    // else branch.
                    if (action.equalsIgnoreCase("add")) {
                        VodSeriesListAdapter.this.vodFavourite = true;
                        AppDatabase.getInstance(context).updateMovieFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        VodSeriesListAdapter.this.vodFavourite = false;
                        UtilMethods.log("favo1234_eee","elseee");
                        AppDatabase.getInstance(context).updateMovieFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (model instanceof SeriesModel) {
                    VodSeriesListAdapter.this.isVod = false;
                    SeriesModel seriesModel = (SeriesModel) model;
                    streamType = "series";
                    VodSeriesListAdapter.this.seriesId = seriesModel.getSeries_id();
                    VodSeriesListAdapter.this.connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        VodSeriesListAdapter.this.seriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        VodSeriesListAdapter.this.seriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // The star on the pressed card is updated here, after the database write, so the
                // card matches the stored state without waiting for a rebind.
                holder.favouriteIcon.setVisibility(action.equalsIgnoreCase("add") ? View.VISIBLE : View.GONE);

                // The listener hears only about removals, and gets the position captured at bind
                // time. Adding a favourite only changes the icon.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e("VodSeriesListAdapter", "onPostExecute: lis not null " );
                    itemListener.onFavouriteChanged(position);
                }else{
                    Log.e("VodSeriesListAdapter", "onPostExecute: lis  null " );

                }
                // The refresh event is posted after every toggle, add or remove, on the bus
                // returned by EventBus.getDefault().
                EventBus.getDefault().post(new RefreshEvent());

                // The cloud sync runs only when remote config enables cloud_recent_fav with the exact
                // string "true", a connection is known, and streamType, set by doInBackground, is not empty.
                if (remoteConfig == null || remoteConfig.getCloud_recent_fav() == null || !remoteConfig.getCloud_recent_fav().equals("true") ||
                        connectionInfo == null || streamType.equals("")) {

                    Log.e("VodSeriesListAdapter", "favouriteTask: error" );
                } else {
                    // The request is sent after the icon update and the event. requestCallback
                    // clears the favourite fields when it finishes.
                    sendCloudRecentFavourite();
                }

            }
        };

        // The database and model updates are in doInBackground, and the view and network work are
        // in onPostExecute.
        favouriteTask.execute();


    }

    /**
     * This empties items and refills it from allItems. A null or empty query first re-sorts
     * allItems in place from the saved preference, so the full list returns in preference order. A
     * non-empty query keeps allItems' current order and only drops items that do not match.
     */
    public void filter(String query) {
        items.clear();

        if (query == null || query.isEmpty()) {
            // Reset to default sorting and show all items
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            // The query is lower-cased once here, and each name is lower-cased inside the loop, so
            // both sides use the same case rule.
            String lowerCaseQuery = query.toLowerCase();
            for (BaseModel item : allItems) {
                String name = null;

                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = (((SeriesModel) item).getName());
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = (((SeriesInfoModel.Episodes) item).getTitle());
                }

                // The match ignores case: the query "MaTr" finds "The Matrix". Items that are not
                // VodModel, SeriesModel or Episodes have no name and never match.
                if (name != null && name.toLowerCase().contains(lowerCaseQuery.toLowerCase())) {
                    items.add(item);
                }
            }
        }

        // Notify adapter about data changes
        notifyDataSetChanged();
    }

    /**
     * External players are read from the database in doInBackground. The popup is built in
     * onPostExecute with the view, holder, model and position captured at long press.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShowPopup(View v, VodViewHolder holder, BaseModel model, int position) {

        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                showPopupMenu(v, players, holder, model, position);

            }
        };

        backgroundTask.execute();
    }

    public final void showPopupMenu(View v, List<ExternalPlayerModel> otherPlayersList, VodViewHolder holder, BaseModel model, int position) {

        // The previous popup is closed first, so repeated long presses never stack windows.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(com.socialmaster.purple.R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(com.socialmaster.purple.R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The last argument makes the popup focusable, so key and remote input go to its list
        // while it is open. The width comes from a dimension resource, and the height wraps its
        // content.
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(com.socialmaster.purple.R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The click handler finds the action by comparing the chosen label with the same strings,
        // so these labels also serve as action keys. For a movie with no cast session on the
        // normal screens, the order is: play, movie info, add or remove favourite, then the player
        // package names, then close.
        ArrayList<String> options = new ArrayList<>();

        if (model instanceof VodModel) {
            options.add(context.getString(com.socialmaster.purple.R.string.longpressed_popup_play));
            options.add(context.getString(com.socialmaster.purple.R.string.ongpressed_popup_movie_info));
            options.add(((VodModel) model).isFavourite() ? context.getString(com.socialmaster.purple.R.string.str_remove_from_favourite) : context.getString(com.socialmaster.purple.R.string.str_add_to_favourite));
            // The cast option is offered only while CastManager.castSession is non-null at the
            // moment the popup opens.
            if (CastManager.castSession != null) {
                options.add(context.getString(com.socialmaster.purple.R.string.longpressed_popup_play_with_cast));
            }
            // Remove-from-recent is offered only on the universal history screen, whose list comes
            // from the recent table.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(com.socialmaster.purple.R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesModel) {
            options.add(context.getString(com.socialmaster.purple.R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) model).isFavourite() ? context.getString(com.socialmaster.purple.R.string.str_remove_from_favourite) : context.getString(com.socialmaster.purple.R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(com.socialmaster.purple.R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(com.socialmaster.purple.R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                options.add(context.getString(com.socialmaster.purple.R.string.longpressed_popup_play_with_cast));
            }
        }
        // Only playable items, movies and episodes, list external players. The player already
        // saved as the default for that kind is skipped, and every other player appears under its
        // package name, for example com.example.player.
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && otherPlayersList != null) {
            String packageName = "";
            if (model instanceof VodModel) {
                packageName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                packageName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            for (int i = 0; i < otherPlayersList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = otherPlayersList.get(i);
                if (!packageName.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }
        // Close is always the last option. It has no branch of its own and only reaches the
        // dismiss at the end of the handler.
        options.add(context.getString(com.socialmaster.purple.R.string.popup_close));

        PopupMenuAdapter adapter = new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder itemHolder, int optionIndex) {


                // optionIndex indexes the same options list, so the label is recovered exactly as
                // it was added.
                String item = options.get(optionIndex);

                // The default player package is looked up again here. It is empty for series,
                // which play nothing directly from this menu.
                String packageName = "";
                if (model instanceof VodModel) {
                    packageName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    packageName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }


                // Play follows the host activity. On MovieSeriesActivity the PIN dialog appears
                // only when the item is locked and parental control is on. On the other two hosts,
                // a locked item or any item that is neither a movie nor a series asks for the PIN
                // first.
                if (item.equals(context.getString(com.socialmaster.purple.R.string.longpressed_popup_play))) {
                    // Handle play logic here
                    if (context instanceof MovieSeriesActivity) {

                        boolean isLockEnabled = false;
                        boolean isPinEnabled = false;
                        if (model instanceof VodModel) {
                            isLockEnabled = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isLockEnabled = ((SeriesModel) model).isParental_control();
                        }
                        isPinEnabled = UtilMethods.isParentalControlOn(((MovieSeriesActivity) context).parentalControl);
                        // The final copy lets the anonymous dialog listener capture a value that
                        // cannot change afterwards.
                        if (isLockEnabled && isPinEnabled) {
                            String finalPackageName = packageName;
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, finalPackageName, null, false);

                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, packageName, null, false);
                        }
                    }
                    if (context instanceof DashBoardActivity) {

                        boolean isLockEnabled = false;
                        if (model instanceof VodModel) {
                            isLockEnabled = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isLockEnabled = ((SeriesModel) model).isParental_control();
                        } else {
                            // Episodes reach this branch, so on the dashboard playing an episode
                            // always goes through the parental dialog.
                            isLockEnabled = true;
                        }
                        if (!isLockEnabled) {
                            PlayerLauncher.play(context, DashBoardActivity.connectionInfoModel, model, packageName, null, false);
                        } else {
                            String finalPackageName1 = packageName;
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, DashBoardActivity.connectionInfoModel, model, finalPackageName1, null, false);

                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            });
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isLockEnabled = false;
                        if (model instanceof VodModel) {
                            isLockEnabled = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isLockEnabled = ((SeriesModel) model).isParental_control();
                        } else {
                            // As on the dashboard, anything other than a movie or series is
                            // treated as locked here.
                            isLockEnabled = true;
                        }
                        if (!isLockEnabled) {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, packageName, null, false);
                        } else {
                            String finalPackageName2 = packageName;
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, finalPackageName2, null, false);

                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            });
                        }
                    }
                } else if (item.equals(context.getString(com.socialmaster.purple.R.string.dialog_start_recording))) {
                    // Recording is not handled here
                } else if (item.equals(context.getString(com.socialmaster.purple.R.string.ongpressed_popup_movie_info)) || item.equals(context.getString(com.socialmaster.purple.R.string.ongpressed_popup_series_info))) {
                    // Handle movie info or series info logic here
                    if (context instanceof MovieSeriesActivity) {
                        // A fresh fragment instance is used only to call openDetails. The whole
                        // visible items list and this position are passed, so details open on this
                        // entry as currently filtered.
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position,packageName);
                    } else if (context instanceof DashBoardActivity) {
                        // The dashboard opens details through whichever of the two fragment types
                        // is current. With any other current fragment, this option does nothing.
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment dashboardFifteenFragment = new DashboardFifteenFragment();
                            dashboardFifteenFragment.openDetails(context, DashBoardActivity.connectionInfoModel, items, position,packageName);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment dashboardFourteenFragment = new DashboardFourteenFragment();
                            dashboardFourteenFragment.openDetails(context, DashBoardActivity.connectionInfoModel, items, position,packageName);
                        }


                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position,packageName);
                    }
                } else if (item.equals(context.getString(com.socialmaster.purple.R.string.str_remove_from_favourite))) {
                    // Handle remove from favourite logic here
                    toggleFavourite("remove", model, holder, position);
                } else if (item.equals(context.getString(com.socialmaster.purple.R.string.str_add_to_favourite))) {
                    // Handle add to favourite logic here
                    toggleFavourite("add", model, holder, position);
                } else if (item.equals(Constants.OTHER_PLAYER_LABEL) || item.contains(".")) {
                    // Labels that reach here are the package names added from otherPlayersList,
                    // which contain a dot. The fixed labels are checked earlier, so their own
                    // branches catch them before this test. The label itself is passed to
                    // PlayerLauncher as the player.
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, item, null, false);
                    } else if (context instanceof DashBoardActivity) {
                        PlayerLauncher.play(context, DashBoardActivity.connectionInfoModel, model, item, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, item, null, false);
                    }
                } else if (item.equals(context.getString(com.socialmaster.purple.R.string.longpressed_popup_play_with_cast))) {
                    // Handle cast logic here
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof DashBoardActivity) {
                        PlayerLauncher.playWithCast(context, DashBoardActivity.connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (item.equals(context.getString(com.socialmaster.purple.R.string.longpressed_popup_remove_from_recent))) {
                    // Handle remove from recent logic here
                    removeFromRecent(model, position);
                }

                // The popup closes after every option, including close and options that only start
                // background work.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        if (popupWindow != null && v != null) {
            // The popup's corner is placed at the card's centre. For a 200 x 300 card, the offsets
            // are +100 and -150 from the card's bottom-left, which moves the popup up to the
            // card's middle.
            popupWindow.showAsDropDown(v, v.getWidth() / 2, -v.getHeight() / 2);
        }
    }

    /**
     * The recent row is deleted in the background, then the entry is dropped from both lists on
     * completion. A model that is neither a movie nor a series calls deleteRecent with 0, "" and
     * "".
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(BaseModel model, int position) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connectionId = 0L;
                String id = "";
                String mediaType = "";
                if (model instanceof VodModel) {
                    connectionId = ((VodModel) model).getConnection_id();
                    id = ((VodModel) model).getStream_id();
                    mediaType = "movie";
                } else if (model instanceof SeriesModel) {
                    connectionId = ((SeriesModel) model).getConnection_id();
                    id = ((SeriesModel) model).getSeries_id();
                    mediaType = "series";
                }
                AppDatabase.getInstance(context).deleteRecent(connectionId, id, mediaType);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // items.remove returns the removed model, which is then removed from allItems.
                // This keeps the snapshot in step, so a later filter does not bring the entry
                // back.
                allItems.remove(items.remove(position));
                notifyDataSetChanged();

                // When the last history entry is removed, the history screen is started again with
                // the same media type and the current one is finished.
                if (items.isEmpty() && context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                    Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    context.startActivity(intent);
                    ((UniversalSearchHistoryLiveActivity) context).finish();
                }
            }
        };

        backgroundTask.execute();
    }

    /**
     * Returns every field that getRequestBody() reads to its empty state.
     */
    public final void resetFavouriteState() {

        isVod = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";

    }

    /**
     * Width is (parent width minus the spacing in px) divided by columnCount plus one, and height
     * keeps a 154:231 ratio. For example, with a 1920 px parent, 20 px of spacing and 5 columns,
     * the width is 1900 / 6 = 316 and the height is 316 * 231 / 154 = 474. Integer division drops
     * any remainder.
     */
    public void sizeItemView(View itemView, int columnCount, int horizontalSpace) {
        int frame_width = parentView.getWidth();
        int divider_width = UtilMethods.dpToPx(horizontalSpace);
        itemView.getLayoutParams().width = (frame_width - divider_width) / (columnCount + 1);
        itemView.getLayoutParams().height = (itemView.getLayoutParams().width * 231) / 154;
    }

    /**
     * The URL comes from remote config, and the form body comes from
     * requestCallback.getRequestBody, so the fields must already be set by toggleFavourite. 11111
     * is passed as the task's request code.
     */
    public final void sendCloudRecentFavourite() {
        final String cloud_recent_fav_url = remoteConfig.getCloud_recent_fav_url();
        new NetworkTask(context, 11111, cloud_recent_fav_url, null, requestCallback).execute();
    }

    /**
     * This replaces the list reference and takes a new snapshot for filter. It does not sort, so
     * the list keeps the caller's order until filter runs with an empty query.
     */
    public void setItems(List<BaseModel> items) {
        this.items = items;
        allItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot rather than the content and shift whenever
        // the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder created for one position is never
        // offered for another. Together with setIsRecyclable(false), this keeps per-card changes
        // such as the episode alpha from leaking to other cards.
        return position;
    }

    /**
     * This sorts the given list in place. The mode comes from the movie or series preference,
     * chosen by the type of the first element. A list whose first element is an episode or another
     * type returns unsorted. Any exception, including one from a null list, is swallowed and the
     * list is left as the sort left it.
     */
    public final void sortItems(List<BaseModel> items) {

        if (items != null && !items.isEmpty()) {


            if (items.get(0) instanceof VodModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getMovieSortType();
            } else if (items.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                return;
            }
        }

        try {
            Collections.sort(items, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    switch (sortMode) {
                        case numberSort:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // Numbers are compared by subtraction cast to int, so the lower
                                // number comes first: 3 against 10 gives -7.
                                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                            }
                            break;
                        case dateSort:

                            if (o1 instanceof VodModel && o2 instanceof VodModel) {

                                Date date1 = null;
                                // Both dates are normalised and parsed in the device locale, and
                                // date2 is compared with date1, so the item added later comes
                                // first. If either date fails to parse, the case breaks out and
                                // the pair compares as equal.
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    date1 = formatter.parse(UtilMethods.normalizeDate(((VodModel) o1).getAdded()));
                                    Date date2 = formatter.parse(UtilMethods.normalizeDate(((VodModel) o2).getAdded()));

                                    return date2.compareTo(date1); // latest first
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                Date date1 = null;
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    // Series are ordered by last_modified rather than added, again
                                    // with the newest first.
                                    date1 = formatter.parse(UtilMethods.normalizeDate(((SeriesModel) o1).getLast_modified()));
                                    Date date2 = formatter.parse(UtilMethods.normalizeDate(((SeriesModel) o2).getLast_modified()));

                                    return date2.compareTo(date1); // latest first
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }


                            break;
                        case 3:
                            // Mode 3 orders by name A to Z ignoring case, and mode 4 reverses it
                            // by swapping the operands.
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                            }
                            break;
                        case 4:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                            }
                            break;
                    }
                    // An unknown mode, a pair of different types or an unparseable date all
                    // compare as equal, so such items keep their relative order.
                    return 0;
                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Each model type fills the same card. Only movies and series set the favourite and lock
        // icons, and only episodes show the bottom bar and the watched overlay.
        BaseModel model = items.get(position);
        if (viewHolder instanceof VodViewHolder holder) {

            String name = "", secondaryText = "", thumbnailUrl = "";
            boolean isFavourite = false, isLocked = false;
            boolean isVisited = false;

            if (model instanceof VodModel) {
                // Handle VodModel data
                holder.bottomView.setVisibility(View.GONE);
                VodModel vodModel = (VodModel) model;
                name = vodModel.getName();
                secondaryText = vodModel.getCategory_name();
                thumbnailUrl = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isLocked = vodModel.isParental_control();
            } else if (model instanceof SeriesModel) {
                // Handle SeriesModel data
                holder.bottomView.setVisibility(View.GONE);
                SeriesModel seriesModel = (SeriesModel) model;
                name = seriesModel.getName();
                secondaryText = seriesModel.getCategory_name();
                thumbnailUrl = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isLocked = seriesModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                // Handle SeriesInfoModel.Episodes data
                holder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) model;
                name = episodes.getTitle();
                // The season number is appended to fixed text, for example "Season 2".
                secondaryText = "Season " + episodes.getSeason();
                thumbnailUrl = episodes.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                isVisited = episodes.isWatched();
                holder.watchedFrame.setVisibility(isVisited ? View.VISIBLE : View.GONE);
            }

            holder.titleText.setText(name);
            holder.descriptionText.setText(secondaryText);

            ImageView ivFav = holder.favouriteIcon;
            if (isFavourite) {
                ivFav.setVisibility(View.VISIBLE);
            } else {
                ivFav.setVisibility(View.GONE);
            }

            if (isLocked) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            // Load thumbnail using Glide
            holder.mediaImage.setImageDrawable(null);// reset
            Drawable placeholder = null;
            ImageView placeHolderImageView = null;
            // Episode cards use MovieSeriesDetailFragment.seriesImageUrl, not their own
            // movie_image, whenever that thumbnail is null or non-empty. If the shared URL is
            // missing, the bundled cover is used. An empty thumbnail gets the cover drawable
            // directly.
            if (model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons) {
                if (thumbnailUrl == null || !thumbnailUrl.isEmpty()) {
                    if (MovieSeriesDetailFragment.seriesImageUrl != null && !MovieSeriesDetailFragment.seriesImageUrl.isEmpty()) {
                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.seriesImageUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(com.socialmaster.purple.R.drawable.cover_vod)
                                .placeholder(com.socialmaster.purple.R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    } else {
                        Glide.with(context)
                                .load(com.socialmaster.purple.R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(com.socialmaster.purple.R.drawable.cover_vod)
                                .placeholder(com.socialmaster.purple.R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    }
                    // Episode artwork is dimmed to 80% opacity. Holders are never reused for other
                    // positions, so this alpha does not carry over to movie or series cards.
                    holder.mediaImage.setAlpha(0.8f);

                } else {
                    placeHolderImageView = holder.mediaImage;
                    placeholder = ContextCompat.getDrawable(context, com.socialmaster.purple.R.drawable.cover_vod);
                    placeHolderImageView.setImageDrawable(placeholder);
                }
            } else {
                // For movies and series, a null URL loads the bundled cover and a non-empty URL
                // loads the poster with 20 px rounded corners and the cover as placeholder and
                // error image. An empty URL skips Glide and sets the cover directly.
                if (thumbnailUrl == null || !thumbnailUrl.isEmpty()) {
                    if (thumbnailUrl == null) {
                        Glide.with(context)
                                .load(com.socialmaster.purple.R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(com.socialmaster.purple.R.drawable.cover_vod)
                                .placeholder(com.socialmaster.purple.R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    } else {
                        Glide.with(context)
                                .load(thumbnailUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(com.socialmaster.purple.R.drawable.cover_vod)
                                .placeholder(com.socialmaster.purple.R.drawable.cover_vod)
                                .into(holder.mediaImage);
                    }
                } else {
                    placeHolderImageView = holder.mediaImage;
                    placeholder = ContextCompat.getDrawable(context, com.socialmaster.purple.R.drawable.cover_vod);
                    placeHolderImageView.setImageDrawable(placeholder);
                }
            }


            // Set click listener
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");
                    if (itemListener != null) {
                        // The listener receives the position captured at bind time, together with
                        // the holder and model.
                        itemListener.onItemClicked(holder, model, position);
                    }
                }
            });

            // Set long click listener
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire.
                    loadPlayersAndShowPopup(v, holder, model, position);
                    return true;
                }
            });


            // Each change first resets the previously focused title and card, then enlarges this
            // card if it gained focus. When the focused card loses focus, selectedView still
            // points at it, so it shrinks back too.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Reset previous focused item

                    if (focusedTitle != null) {
                        focusedTitle.setSelected(false);
                    }

                    if (selectedView != null) {
                        FocusAnimator.scaleX(selectedView, NORMAL_SCALE);
                        FocusAnimator.scaleY(selectedView, NORMAL_SCALE);
                        selectedView.setSelected(false);
                    }

                    if (hasFocus) {
                        // Handle focus event
                        focusedTitle = holder.titleText;
                        focusedTitle.setSelected(true);
                        selectedView = holder.itemView;
                        FocusAnimator.scaleX(selectedView, FOCUS_SCALE);
                        FocusAnimator.scaleY(selectedView, FOCUS_SCALE);
                        selectedView.setSelected(true);

                    }
                }
            });

            // placeHolderImageView is set only in the empty-URL branches, so this applies the
            // cover again only for movies and series with an empty thumbnail.
            if (placeHolderImageView != null && !(model instanceof SeriesInfoModel.Episodes) && !(model instanceof SeriesInfoModel.Seasons)) {
                placeHolderImageView.setImageDrawable(placeholder);
            }

            // firstLoad goes false the first time position 0 is bound and stays false for the life
            // of the adapter.
            if (firstLoad && position == 0) {
                firstLoad = false;
            }

        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is sized before the holder is built, so its layout params are fixed when it is
        // first attached.
        View view = inflater.inflate(com.socialmaster.purple.R.layout.cardview_dashboard_vod_item, parent, false);

        // Large screens use the list fragment's column count, and other screens use 5 columns. The
        // spacing value 10 goes through UtilMethods.dpToPx.
        int columnCount = PlayerLauncher.isLargeScreen(MyApplication.getContext()) ? MovieSeriesListFragment.columnCount : 5;
        sizeItemView(view, columnCount, 10);
        return new VodViewHolder(view);
    }

    /**
     * The host implements this interface to react to card clicks and list changes coming from the
     * popup actions.
     */
    public interface OnItemActionListener {

        void onItemClicked(RecyclerView.ViewHolder holder, BaseModel model, int position);

        /**
         * This is called only after a favourite is removed, with the position from the bind that
         * created the popup.
         */
        void onFavouriteChanged(int position);

        void onItemRemoved(int position);
    }

    /**
     * This is an inner class so its constructor can read the adapter's context. Every view
     * reference is looked up once, when the card is created.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View vodFrame;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;
        public final View bottomView;

        @TargetApi(21)
        public VodViewHolder(View view) {
            super(view);

            titleText = view.findViewById(com.socialmaster.purple.R.id.text_name);
            descriptionText = view.findViewById(com.socialmaster.purple.R.id.text_description);
            bottomLayout = view.findViewById(com.socialmaster.purple.R.id.linear_bottom);
            mediaImage = view.findViewById(com.socialmaster.purple.R.id.media_image);
            vodFrame = view.findViewById(com.socialmaster.purple.R.id.frame_vod);
            favouriteIcon = view.findViewById(com.socialmaster.purple.R.id.img_favourite);
            lockIcon = view.findViewById(com.socialmaster.purple.R.id.img_lock);
            watchedFrame = view.findViewById(com.socialmaster.purple.R.id.flwatched);
            bottomView = view.findViewById(com.socialmaster.purple.R.id.rl_bottomview);

            PlayerLauncher.isLargeScreen(context);
            // The holder is marked as not recyclable, so each card keeps the item, listeners and
            // image state it was bound with.
            setIsRecyclable(false);
        }
    }


}
