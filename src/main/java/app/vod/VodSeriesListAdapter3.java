/*
 * Shows movies, series and episodes as poster cards in a RecyclerView, with each card sized from
 * the screen width. A tap goes to the host listener. A long press first loads external players
 * from the database in the background, then opens a popup menu whose entries play the item, cast
 * it, open its details, toggle its favourite state or remove it from recents. A favourite toggle
 * writes the database and the model, then may POST a multipart cloud request. That request reads
 * scratch fields filled in by updateFavourite, and resetState clears them once the request ends.
 * One shared focusedView field makes sure only one card is scaled up at a time.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.socialmaster.purple.R;

import common.CastManager;
import common.Constants;

import events.RefreshEvent;

import helpers.Dialogs;
import helpers.DialogHelper;
import helpers.FocusAnimator;
import helpers.PlayerLauncher;

import api.ApiCallback;

import tasks.BackgroundTask;
import tasks.NetworkTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every row uses the same VodItemViewHolder; the runtime class of each BaseModel decides the text,
 * the cover and the popup entries that appear.
 */
public class VodSeriesListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VodSeriesListAdapter";

    private final int typeOne = 1;
    private final int typeTwo = 2;
    private Context context;
    private List<BaseModel> items;
    private LayoutInflater inflater;
    private ItemActionListener listener;
    /**
     * A focused card grows to 116% on both axes, and SCALE_NORMAL puts it back to its laid-out
     * size.
     */
    private static final float SCALE_FOCUSED = 1.16f;
    private static final float SCALE_NORMAL = 1.0f;
    /**
     * Read once when the adapter is built. It supplies the fbname form field, the cloud URL and
     * the flag that turns cloud sync on.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    private ConnectionInfoModel connectionInfo;
    /**
     * Holds the last card that gained focus, shared by every bound row, so the focus listener can
     * shrink it before scaling up the next one.
     */
    private View focusedView;
    private View placeholderView;
    /**
     * Only one popup is kept: showPopup dismisses the previous one before replacing this field,
     * and any menu click dismisses the current one.
     */
    private PopupWindow popupWindow;
    /**
     * isMovie through connectionId are scratch state for one cloud favourite request.
     * updateFavourite's background step writes them, getRequestBody reads them and resetState
     * clears them, so overlapping toggles share the same fields.
     */
    private boolean isMovie = false;
    private boolean movieFavourite = false;
    private boolean seriesFavourite = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";

    /**
     * The host gets taps through onItemClick and hears about completed removals; favourite
     * additions produce no callback.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteRemoved(int position);

        void onRecentRemoved(int position);
    }

    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final FrameLayout frameVod;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_name);
            descriptionView = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            frameVod = view.findViewById(R.id.frame_vod);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            // Context.getDrawable needs API 21, which is why the constructor is marked for
            // Lollipop. Only large screens get the card foreground drawable.
            if (PlayerLauncher.isLargeScreen(context)) {
                frameVod.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }
            // Keeps RecyclerView from putting this holder into its recycle pool, so views bound
            // for one position are not reused for another.
            setIsRecyclable(false);
        }

        public static ImageView getMediaImage(VodItemViewHolder holder) {
            return holder.mediaImage;
        }

        public static ImageView getFavouriteIcon(VodItemViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static ImageView getLockIcon(VodItemViewHolder holder) {
            return holder.lockIcon;
        }
    }

    /**
     * The list is stored by reference, not copied. getItemCount and onBindViewHolder read it live,
     * so a caller that changes it must notify the adapter.
     */
    public VodSeriesListAdapter3(Context context, List<BaseModel> items, ItemActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        connectionInfo = connectionInfoModel;
    }

    /**
     * Width is (screen px − spacing px) / cards per row, and height keeps the 154:231 ratio.
     * Example: a 1920 px screen, 50 dp giving 100 px and 5 per row gives (1920−100)/5 = 364 wide
     * and 364·231/154 = 546 tall. Integer division truncates, and a row count of zero throws
     * ArithmeticException.
     */
    public void sizeCardToScreen(View root, int numCardsPerRow, int screenSpacingInDp) {
        int itemWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(screenSpacingInDp)) / numCardsPerRow;
        root.getLayoutParams().width = itemWidth;
        root.getLayoutParams().height = (itemWidth * 231) / 154;
    }

    /**
     * Called from both onSuccess and onError, so the next toggle starts from empty ids and false
     * flags whatever the last request's outcome was.
     */
    private void resetState() {
        isMovie = false;
        movieFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * One callback instance serves every cloud favourite request. It sends no extra headers and
     * builds its body only when the request is made, from whatever the scratch fields hold then.
     */
    private final ApiCallback requestCallback = new ApiCallback() {
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // The body carries the account fields, a fixed type=favorite, fav=true and
            // history=false, then ids prefixed with "favorite_". series_id stays empty when
            // seriesId is empty. For a series, streamId is still empty after a reset, so stream_id
            // goes out as the bare prefix. reqtype is "add" when the flag for the item's kind is
            // true and "del" otherwise. For example, isMovie true with movieFavourite false gives
            // "del".
            return new MultipartBody.Builder().setType(MultipartBody.FORM)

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

                    .addFormDataPart("reqtype", isMovie ? !movieFavourite ? "del" : "add" : !seriesFavourite ? "del" : "add")
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String msg) {

        }

        // Both outcomes only log and clear the scratch state; the local database and the model
        // were already updated before the request was sent.
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public void onError(String errorMsg, int errorCode) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }
    };

    /**
     * Sends the request through NetworkTask to the cloud URL from remote config, with fixed
     * request code 11111 and the shared callback that builds the body.
     */
    private void requestCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new NetworkTask(context, 11111, url, null, requestCallback).execute();
    }

    /**
     * action "add" (any letter case) marks the item as a favourite, and every other string unmarks
     * it. The background step updates the database row and the in-memory model, then fills the
     * scratch fields. The post step updates the heart icon, posts RefreshEvent, tells the listener
     * about removals and may start the cloud sync.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(final String action, BaseModel action_model, final VodItemViewHolder holder, final int action_position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (action_model instanceof VodModel) {
                    isMovie = true;
                    VodModel vodModel = (VodModel) action_model;
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    // The same case-insensitive test is repeated in onPostExecute, so "ADD" and
                    // "add" behave the same at every step.
                    if (action.equalsIgnoreCase("add")) {
                        movieFavourite = true;
                        AppDatabase.getInstance(context).updateMovieFavourite(((VodModel) action_model).getConnection_id(),
                                ((VodModel) action_model).getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        movieFavourite = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateMovieFavourite(((VodModel) action_model).getConnection_id(),
                                ((VodModel) action_model).getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (action_model instanceof SeriesModel) {
                    isMovie = false;
                    SeriesModel seriesModel = (SeriesModel) action_model;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(((SeriesModel) action_model).getConnection_id(),
                                ((SeriesModel) action_model).getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(((SeriesModel) action_model).getConnection_id(),
                                ((SeriesModel) action_model).getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The heart icon is changed directly on the holder passed in, because no rebind is
                // requested here.
                if (action.equalsIgnoreCase("add"))
                    VodItemViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                else
                    VodItemViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                // Posted after every toggle, whether add or remove, so any EventBus subscriber can
                // reload its own lists.
                EventBus.getDefault().post(new RefreshEvent());
                // Only removals reach the listener, so a favourites screen can drop the row at
                // action_position; additions change no list here.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(action_position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // The cloud sync reads the fields that doInBackground filled in: isMovie, the
                // favourite flag, the ids and streamType. streamType stays empty for a model that
                // is neither a VodModel nor a SeriesModel, and then no request is sent. It also
                // needs the remote flag to be exactly "true" and a connection to be present.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")
                        && connectionInfo != null
                        && !streamType.equals("")) {
                    requestCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }

        }.execute();
    }

    /**
     * Deletes the recent entry found by connection id, stream or series id, and "movie" or
     * "series". For any other model type the defaults 0, "" and "" are passed to deleteRecent.
     * onRecentRemoved always follows when a listener is set.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeRecent(BaseModel model, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long conn_id = 0L;
                String strm_id = "", strm_type = "";

                if (model instanceof VodModel) {
                    conn_id = ((VodModel) model).getConnection_id();
                    strm_id = ((VodModel) model).getStream_id();
                    strm_type = "movie";
                } else if (model instanceof SeriesModel) {
                    conn_id = ((SeriesModel) model).getConnection_id();
                    strm_id = ((SeriesModel) model).getSeries_id();
                    strm_type = "series";
                }
                AppDatabase.getInstance(context).deleteRecent(conn_id, strm_id, strm_type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    listener.onRecentRemoved(position);
                }
            }

        }.execute();
    }


    /**
     * The popup needs the external player list to build its entries, so it is only shown once the
     * database read completes in the post step.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowPopup(View v, VodItemViewHolder holder, BaseModel base_model, int itemPosition) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... params) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                showPopup(v, players, holder, base_model, itemPosition);
            }
        }.execute();
    }

    /**
     * Builds the menu as a list of display strings. The click handler later compares the chosen
     * string against the same resources, so each label also serves as its action key.
     */
    private void showPopup(View v, final List<ExternalPlayerModel> players, final VodItemViewHolder holder, final BaseModel model, final int itemPosition) {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Set dimensions for the PopupWindow
        int popupWidth = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Initialize the PopupWindow
        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);

        // Build the menu entries
        final List<String> names = new ArrayList<>();
        // Movies get play, info, a favourite toggle, optional cast and an optional
        // remove-from-recent entry. Series get info, the toggle and the optional recent entry.
        // Episodes get play and optional cast. Any other model gets only Close.
        if (model instanceof VodModel) {
            names.add(context.getString(R.string.longpressed_popup_play));
            names.add(context.getString(R.string.ongpressed_popup_movie_info));
            // The toggle label follows the model's current flag, so one entry means add or remove
            // depending on the state at build time.
            names.add(((VodModel) model).isFavourite()
                    ? context.getString(R.string.str_remove_from_favourite)
                    : context.getString(R.string.str_add_to_favourite));
            // The cast entry appears only if CastManager.castSession is non-null when the popup is
            // built.
            if (CastManager.castSession != null) {
                names.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Removal from recents is offered only inside UniversalSearchHistoryLiveActivity when
            // its mediaType is "universal_history".
            if (context instanceof UniversalSearchHistoryLiveActivity
                    && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                names.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesModel) {
            names.add(context.getString(R.string.ongpressed_popup_series_info));
            names.add(((SeriesModel) model).isFavourite() ?
                    context.getString(R.string.str_remove_from_favourite) :
                    context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity
                    && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                names.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            names.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                names.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Player entries are added only for movies and episodes, and only when the database
        // returned a list. The preferred player for that kind is left out, because plain Play
        // already uses it.
        String external_pkg_name = "";
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && players != null) {
            if (model instanceof VodModel) {
                external_pkg_name = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                external_pkg_name = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            // List every external player except the one already set as default
            for (int j = 0; j < players.size(); j++) {
                ExternalPlayerModel externalPlayerModel = players.get(j);
                if (!external_pkg_name.equals(externalPlayerModel.getPlayer_package_name())) {
                    // Package names are added as raw labels, and the click handler recognises them
                    // later by the dot they contain.
                    names.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }


        // Set up the adapter and listener for the RecyclerView
        names.add(context.getString(R.string.popup_close));
        // Close matches none of the branches below, so choosing it only dismisses the popup.
        recyclerView.setAdapter(new PopupMenuAdapter(context, names, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holderPopup, int position) {
                String clicked_item = names.get(position); // Handle item click
                // The preferred player is read again at click time, so Play and details use the
                // current preference. Series models get an empty name.
                String temp_external_pkg_name = "";
                if (model instanceof VodModel) {
                    temp_external_pkg_name = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    temp_external_pkg_name = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }

                if (clicked_item.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel,
                                model, temp_external_pkg_name, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        // The parental check only runs in UniversalSearchHistoryLiveActivity.
                        // There, a locked movie or series plays only after the parental dialog is
                        // confirmed, while episodes count as unlocked. MovieSeriesActivity plays
                        // without the check.
                        if (model instanceof VodModel ? ((VodModel) model).isParental_control() :
                                model instanceof SeriesModel ? ((SeriesModel) model).isParental_control() : false) {
                            // temp_external_pkg_name is reassigned above, so it is not effectively
                            // final; the anonymous listener needs this final copy to capture it.
                            final String parental_external_pkg_name = temp_external_pkg_name;
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                            model, parental_external_pkg_name, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                    model, temp_external_pkg_name, null, false);
                        }
                    }
                } else if (clicked_item.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (clicked_item.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                        clicked_item.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A fresh fragment instance is used only to call openDetails, and it gets
                        // the whole item list with this card's position.
                        new MovieSeriesListFragment().openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, itemPosition, temp_external_pkg_name);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, itemPosition, temp_external_pkg_name);
                    }
                } else if (clicked_item.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", model, holder, itemPosition);
                } else if (clicked_item.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", model, holder, itemPosition);
                } else if (clicked_item.equals(Constants.OTHER_PLAYER_LABEL) || clicked_item.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, clicked_item, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, clicked_item, null, false);
                    }
                } else if (clicked_item.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (clicked_item.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeRecent(model, itemPosition);
                }
                // Dismisses through the field, which holds the latest popup, after any choice
                // including Close.
                popupWindow.dismiss();
            }
        }));

        // With a null anchor, the popup is created but never shown.
        if (popupWindow != null && v != null) {
            // Show the PopupWindow
            int xOffset = v.getWidth() / 2;
            int yOffset = -v.getHeight() / 2;
            popupWindow.showAsDropDown(v, xOffset, yOffset);
        }
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params, which
        // sizeCardToScreen needs to set width and height.
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // Cards are sized for the column count currently held in MovieSeriesListFragment, with 50
        // dp subtracted from the screen width.
        sizeCardToScreen(view, MovieSeriesListFragment.columnCount, 50);
        return new VodItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final BaseModel model = items.get(position);
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            VodItemViewHolder vodItemViewHolder = (VodItemViewHolder) holder;
            // These defaults mean an unrecognised model type shows blank text, the placeholder
            // cover and neither icon.
            String name = "", description = "", cover = "";
            boolean favourite = false;
            boolean parental_control = false;
            if (model instanceof VodModel) {
                name = ((VodModel) model).getName();
                description = ((VodModel) model).getCategory_name();
                cover = ((VodModel) model).getStream_icon();
                favourite = ((VodModel) model).isFavourite();
                parental_control = ((VodModel) model).isParental_control();
            } else if (model instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                name = ((SeriesModel) model).getName();
                description = ((SeriesModel) model).getCategory_name();
                cover = ((SeriesModel) model).getStream_icon();
                favourite = ((SeriesModel) model).isFavourite();
                parental_control = ((SeriesModel) model).isParental_control();
                // Series covers are stretched to fill the card, while episode stills are cropped.
                // Movies keep the scale type set by the layout.
                VodItemViewHolder.getMediaImage(vodItemViewHolder).setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                name = ((SeriesInfoModel.Episodes) model).getTitle();
                // Episodes have no category, so the description is built from the season, for
                // example "Season 2".
                description = "Season " + ((SeriesInfoModel.Episodes) model).getSeason();
                cover = ((SeriesInfoModel.Episodes) model).getMovie_image();
                VodItemViewHolder.getMediaImage(vodItemViewHolder).setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            vodItemViewHolder.titleView.setText(name);
            vodItemViewHolder.descriptionView.setText(description);

            // cover_vod is shown while the image loads and again if the load fails.
            BaseRequestOptions<RequestOptions> commonBuilder = new RequestOptions();
            commonBuilder.placeholder(R.drawable.cover_vod);
            commonBuilder.error(R.drawable.cover_vod);
            if (favourite) {
                VodItemViewHolder.getFavouriteIcon(vodItemViewHolder).setVisibility(View.VISIBLE);
            } else {
                VodItemViewHolder.getFavouriteIcon(vodItemViewHolder).setVisibility(View.GONE);
            }
            if (parental_control) {
                VodItemViewHolder.getLockIcon(vodItemViewHolder).setVisibility(View.VISIBLE);
            } else {
                VodItemViewHolder.getLockIcon(vodItemViewHolder).setVisibility(View.GONE);
            }
            Glide.with(context).load(cover)
                    .apply(commonBuilder).into(VodItemViewHolder.getMediaImage(vodItemViewHolder));

            // The position is the one captured at bind time and is passed to the listener together
            // with the holder and model.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_","click123");
                    if (listener != null)
                        listener.onItemClick(holder, model, position);
                }
            });
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadPlayersAndShowPopup(view, ((VodItemViewHolder) holder), model, position);
                    return true;
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The previously focused card is always shrunk and unselected first. A card
                    // that loses focus is restored even if the new focus is outside this adapter.
                    if (focusedView != null) {
                        FocusAnimator.scaleX(focusedView, SCALE_NORMAL);
                        FocusAnimator.scaleY(focusedView, SCALE_NORMAL);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        focusedView = holder.itemView;
                        FocusAnimator.scaleX(focusedView, SCALE_FOCUSED);
                        FocusAnimator.scaleY(focusedView, SCALE_FOCUSED);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }
}
