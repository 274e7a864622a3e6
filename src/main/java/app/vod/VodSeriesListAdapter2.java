/*
 * Binds movie, series and episode entries into grid cards sized to the screen's column count,
 * loads their artwork with Glide and scales up whichever card has focus. A click goes to the
 * ItemActionListener, while a long press first reads the saved external players on a background
 * task and then opens a popup whose options depend on the item type, any active cast session and
 * the hosting activity. Popup choices start playback, open details, remove a recent entry or
 * toggle a favourite. A favourite toggle writes to the local database, updates the card, notifies
 * the listener and may post the change to a cloud endpoint, passing it through adapter fields that
 * the request body reads and that are cleared once the request ends.
 */
package app.vod;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import common.CastManager;
import common.Constants;

import helpers.FocusAnimator;
import helpers.PlayerLauncher;

import api.ApiCallback;
import tasks.BackgroundTask;
import tasks.NetworkTask;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are bound from the ListAdapter's own list through getItem, while the items field is the
 * list that the details screen receives and that removal from recents edits.
 */
public class VodSeriesListAdapter2 extends ListAdapter<VodModel, VodSeriesListAdapter2.VodItemViewHolder> {
    private final int typeMovie = 1;
    private final int typeSeries = 2;
    private Context context;
    /**
     * Used by removeRecentItem, which removes by index, and passed whole to openDetails together
     * with the clicked position.
     */
    List<BaseModel> items;
    ItemActionListener listener;

    private LayoutInflater inflater;
    private ConnectionInfoModel connectionInfo;
    private Drawable posterDrawable;

    /**
     * Callback for the hosting screen: onItemClick fires on a plain click, and onFavouriteToggled
     * fires after a popup favourite change has been written and the card icon updated.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteToggled(int position);
    }

    /**
     * Built once in the constructor and applied to every artwork load in onBindViewHolder.
     */
    private RequestOptions imageOptions;
    /**
     * Fades a view in from alpha 0 to 1 over 500 ms.
     */
    private ViewPropertyTransition.Animator fadeInListener;
    /**
     * The card currently scaled up; shared by every holder's focus listener so that the previous
     * card can be shrunk when another one gains focus.
     */
    private View focusedView;


    /**
     * A focused card is drawn 16% larger than a resting card on both axes.
     */
    private static final float SELECTED_SCALE = 1.16f;
    private static final float NORMAL_SCALE = 1.0f;

    private static final String TAG = "VodSeriesListAdapter";

    /**
     * Read once when the adapter is built; toggleFavourite and the request body both depend on it.
     */
    RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Pending cloud-sync state: toggleFavourite fills these on its background thread,
     * getRequestBody reads them when the request is built, and resetFields puts them back to these
     * defaults after success or error.
     */
    private boolean movieAction = false;
    private boolean movieFavourite = false;
    private boolean seriesFavourite = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";

    public VodSeriesListAdapter2(
            Context context,
            List<BaseModel> items,
            ItemActionListener listener,
            ConnectionInfoModel connectionInfoModel,
            Drawable poster_image) {

        // The diff callback lets ListAdapter work out item changes when a new list is submitted.
        super(VodModel.DIFF_CALLBACK);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfoModel;
        this.posterDrawable = poster_image;

        fadeInListener = new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
                // Alpha is zeroed first so the animation always begins from invisible, even on a
                // view that was fully shown.
                view.setAlpha(0f);
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
                animator.setDuration(500L);
                animator.start();
            }
        };

        // Files are kept in Glide's disk cache for both source and decoded data, the memory cache
        // is skipped, images decode at full 32-bit colour, and Glide's own transition is disabled.
        imageOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .dontAnimate();

        if (poster_image == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            poster_image = context.getResources().getDrawable(R.drawable.cover_vod);

        } else {
            Log.e(TAG, "onBindViewHolder:poster_image is not null ");

        }
    }


    @NonNull
    @Override
    public VodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated without attaching it, so that the parent's layout params exist and
        // can be resized just below.
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // Every card is given the same fixed size from the current column count with a 50 dp total
        // margin, before any data is bound.
        sizeItemView(view, MovieSeriesListFragment.columnCount, 50);
        return new VodItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VodItemViewHolder holder, final int position) {
        // Each model type supplies its title, subtitle, image URL and flags in its own way; an
        // item of any other type keeps the empty defaults set below.
        BaseModel currentItem = getItem(position);

        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            String titleText = "";
            String descriptionText = "";
            String imageUrl = "";
            // Episodes never set these two flags, so their favourite and lock icons always end up
            // hidden.
            boolean isFav = false;
            boolean isParentalControl = false;

            if (currentItem instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");

                VodModel vod = (VodModel) currentItem;
                titleText = vod.getName();
                descriptionText = vod.getCategory_name();
                imageUrl = vod.getStream_icon();
                isFav = vod.isFavourite();
                isParentalControl = vod.isParental_control();

                // Adjust the scale type if needed
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (currentItem instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");

                SeriesModel series = (SeriesModel) currentItem;
                titleText = series.getName();
                descriptionText = series.getCategory_name();
                imageUrl = series.getStream_icon();
                isFav = series.isFavourite();
                isParentalControl = series.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (currentItem instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");

                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) currentItem;

                titleText = episodes.getTitle();
                // Episodes have no category, so the subtitle shows the season, for example "Season
                // 2".
                descriptionText = "Season " + episodes.getSeason();
                imageUrl = episodes.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The watched overlay is only shown or hidden for episodes; movie and series rows
                // leave it as it already is.
                if (episodes.isWatched()) {
                    holder.watchedFrame.setVisibility(View.VISIBLE);
                } else {
                    holder.watchedFrame.setVisibility(View.GONE);

                }
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");

            }
            holder.titleView.setText(titleText);
            holder.descriptionView.setText(descriptionText);

            if (isFav) {
                holder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteIcon.setVisibility(View.GONE);
            }
            if (isParentalControl) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            // These are the fixed sizes set by sizeItemView when the holder was created, read here
            // only for logging.
            int heightInPixels = holder.itemView.getLayoutParams().height;

            // Get the width in pixels if needed
            int widthInPixels = holder.itemView.getLayoutParams().width;

            Log.e(TAG, "onBindViewHolder: hieght---------------" + heightInPixels);
            Log.e(TAG, "onBindViewHolder: width---------------" + widthInPixels);
            // A null or empty URL skips the Glide request altogether.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Glide.with(context)
                        .load(imageUrl)
                        .apply(imageOptions)
                        .into(holder.mediaImage);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");
                    if (listener != null) {
                        // The position and item are the ones captured when this holder was bound.
                        listener.onItemClick(holder, currentItem, position);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the plain click listener does not
                    // fire as well.
                    loadExternalPlayers(v, holder, currentItem, position);
                    return true;
                }
            });

            // Runs on both gain and loss of focus: the previous card and title are always reset
            // first, and only on gain is this card made the new focused one.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Deselect the previously selected title
                    if (selectedTextView != null) {
                        // Deselecting the title likely halts its marquee, so only the focused
                        // card's title scrolls.
                        selectedTextView.setSelected(false);
                    }

                    // Reset the previously focused view's size to normal
                    if (focusedView != null) {
                        FocusAnimator.scaleX(focusedView, NORMAL_SCALE);
                        FocusAnimator.scaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false); // Deselect the previously focused view
                    }

                    // On focus loss nothing new is selected, so no card stays enlarged until
                    // another card gains focus.
                    if (hasFocus) {
                        // Select the title of the currently focused item
                        selectedTextView = holder.titleView;
                        selectedTextView.setSelected(true);

                        // Update the focused view and scale it up
                        focusedView = holder.itemView;
                        FocusAnimator.scaleX(focusedView, SELECTED_SCALE);
                        FocusAnimator.scaleY(focusedView, SELECTED_SCALE);
                        focusedView.setSelected(true); // Select the currently focused view
                    }
                }

            });


        }
    }

    /**
     * Title of the focused card, shared by every holder's focus listener just like focusedView.
     */
    private TextView selectedTextView = null;

    /**
     * Splits the screen width, less the margin, evenly across the columns and sets height to width
     * times 231/154, a 2:3 poster shape. Example: a 1920 px screen with a 50 dp margin at density
     * 2 (100 px) and 5 columns gives (1920 - 100) / 5 = 364 px wide and 364 * 231 / 154 = 546 px
     * high, using integer division. A column count of zero would throw an ArithmeticException.
     */
    public void sizeItemView(View view, int columns, int marginDp) {
        int itemWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(marginDp)) / columns;
        view.getLayoutParams().width = itemWidth;
        view.getLayoutParams().height = (itemWidth * 231) / 154;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they move whenever items are inserted or removed.
        return position;
    }

@Override
public int getItemViewType(int position) {
    // Every position reports its own view type, so a recycled holder is only reused for the same
    // position.
    return position;
}


/**
 * Players are read from the database on a background thread, and the popup is built on the main
 * thread in onPostExecute once the list is ready.
 */
@SuppressLint("StaticFieldLeak")
private void loadExternalPlayers(final View v, final VodItemViewHolder holder, final BaseModel currentItem, final int position) {
    new BackgroundTask<Void, Void>() {
        private List<ExternalPlayerModel> players;

        @Override
        public Void doInBackground(Void... none) {
            players = AppDatabase.getInstance(context).getExternalPlayers();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            showPopupMenu(v, players, holder, currentItem, position);
        }
    }.execute();
}

    /**
     * Only one popup is kept; showPopupMenu dismisses any open one before building the next, and
     * the click handler dismisses it after acting.
     */
    private PopupWindow popupWindow;

    private void showPopupMenu(final View anchorView, final List<ExternalPlayerModel> players, final VodItemViewHolder holder, final BaseModel currentItem, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView popupRecyclerView = popupView.findViewById(R.id.recycler_popup);
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The labels are listed in display order; the click handler later tells choices apart by
        // comparing the chosen text with these same strings.
        final ArrayList<String> menuItems = new ArrayList<>();
        // Add standard options based on the current item type
        if (currentItem instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) currentItem).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            // Cast playback is offered only when a cast session exists at the moment the popup
            // opens.
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Remove from recent is only offered in the universal search activity while it is
            // showing history.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (currentItem instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) currentItem).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (currentItem instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }


        String default_player = "";
        // External players are offered only for playable items (movies and episodes), and each one
        // is listed by its package name.
        if ((currentItem instanceof VodModel || currentItem instanceof SeriesInfoModel.Episodes) && players != null) {
            if (currentItem instanceof VodModel) {
                default_player = MyApplication.getInstance().getPrefManager().getMoviePlayer();


            } else if (currentItem instanceof SeriesInfoModel.Episodes) {
                default_player = MyApplication.getInstance().getPrefManager().getSeriesPlayer();

            }
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel playerModel = players.get(i);
                // The default player for this content type is left out, since the plain Play
                // option already launches it.
                if (!default_player.equals(playerModel.getPlayer_package_name())) {
                    menuItems.add(playerModel.getPlayer_package_name());
                }
            }
        }


        // Add Close option
        menuItems.add(context.getString(R.string.popup_close));

        // Set adapter to the RecyclerView
        PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupViewHolder, int menuPosition) {
                // The default player is read again here, so playback uses the preference as it
                // stands at click time; series rows get an empty value.
                String selectedItem = menuItems.get(menuPosition);
                String default_player;
                if (currentItem instanceof VodModel) {
                    default_player = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (currentItem instanceof SeriesInfoModel.Episodes) {
                    default_player = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                } else {
                    default_player = "";
                }
                // Playback starts only when the context is one of the two known activities, each
                // giving its own connection; in any other context the choice does nothing.
                if (selectedItem.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(
                                context, ((MovieSeriesActivity) context).connectionInfoModel, currentItem, default_player, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(
                                context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, currentItem, default_player, null, false);
                    }
                } else if (selectedItem.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording has no action here
                } else if (selectedItem.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selectedItem.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A new fragment instance is used only to reach its openDetails method,
                        // with the adapter's items list and the clicked position.
                        new MovieSeriesListFragment().openDetails(
                                context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, default_player);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openDetails(
                                context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, default_player);
                    }
                } else if (selectedItem.equals(context.getString(R.string.str_remove_from_favourite))) {
                    toggleFavourite("remove", currentItem, holder, position);
                } else if (selectedItem.equals(context.getString(R.string.str_add_to_favourite))) {

                    toggleFavourite("add", currentItem, holder, position);
                } else if (selectedItem.equals(Constants.OTHER_PLAYER_LABEL) || selectedItem.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(
                                context, ((MovieSeriesActivity) context).connectionInfoModel, currentItem, selectedItem, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(
                                context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, currentItem, selectedItem, null, false);
                    }
                } else if (selectedItem.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(
                                context, ((MovieSeriesActivity) context).connectionInfoModel, currentItem);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(
                                context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, currentItem);
                    }
                } else if (selectedItem.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeRecentItem(currentItem, position);
                }
                // Every choice, including Close and labels with no action, ends by dismissing the
                // popup.
                popupWindow.dismiss();
            }

        });

        popupRecyclerView.setAdapter(popupMenuAdapter);

        // Show the popup window
        if (popupWindow != null && anchorView != null) {
            // showAsDropDown anchors to the card's bottom-left corner, so shifting right by half
            // the width and up by half the height puts the popup's corner at the card's centre.
            // Example: a 364 x 546 card gives offsets of +182 and -273.
            popupWindow.showAsDropDown(anchorView,
                    +anchorView.getWidth() / 2,
                    -anchorView.getHeight() / 2);
        }
    }


    @SuppressLint("StaticFieldLeak")
    private void removeRecentItem(BaseModel currentItem, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... none) {
                if (currentItem instanceof VodModel) {
                    AppDatabase.getInstance(context).deleteRecent(
                            ((VodModel) currentItem).getConnection_id(),
                            ((VodModel) currentItem).getStream_id(),
                            "movie");
                } else if (currentItem instanceof SeriesModel) {
                    AppDatabase.getInstance(context).deleteRecent(
                            ((SeriesModel) currentItem).getConnection_id(),
                            ((SeriesModel) currentItem).getSeries_id(),
                            "series");
                } else {
                    // Items of any other type still trigger a delete call, with a zero connection
                    // id and empty strings.
                    AppDatabase.getInstance(context).deleteRecent(0L, "", "");
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Removes by index, so position must still match the item's place in items when
                // the task ends.
                items.remove(position);
                notifyDataSetChanged();
            }

        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(String action, BaseModel currentItem, VodItemViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);

        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... none) {

                if (currentItem instanceof VodModel) {
                    // These fields must be set before syncCloudFavourites runs, because the
                    // callback's request body reads them only when the request is built.
                    movieAction = true;
                    streamId = ((VodModel) currentItem).getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(((VodModel) currentItem).getConnection_id());


                    if (action.equalsIgnoreCase("add")) {
                        movieFavourite = true;
                        AppDatabase.getInstance(VodSeriesListAdapter2.this.context).updateMovieFavourite(((VodModel) currentItem).getConnection_id(), ((VodModel) currentItem).getStream_id(), true);
                        ((VodModel) currentItem).setFavourite(true);

                    } else {
                        movieFavourite = false;

                        UtilMethods.log("favo1234_eee", "elseee");

                        AppDatabase.getInstance(VodSeriesListAdapter2.this.context).updateMovieFavourite(((VodModel) currentItem).getConnection_id(), ((VodModel) currentItem).getStream_id(), false);
                        ((VodModel) currentItem).setFavourite(false);

                    }

                } else if (currentItem instanceof SeriesModel) {
                    // For series, streamId stays as it was (empty after a reset), so the request
                    // sends stream_id as just "favorite_".
                    movieAction = false;
                    streamType = "series";
                    seriesId = ((SeriesModel) currentItem).getSeries_id();
                    connectionId = String.valueOf(((SeriesModel) currentItem).getConnection_id());


                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(VodSeriesListAdapter2.this.context).updateSeriesFavourite(((SeriesModel) currentItem).getConnection_id(), ((SeriesModel) currentItem).getSeries_id(), true);
                        ((SeriesModel) currentItem).setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(VodSeriesListAdapter2.this.context).updateSeriesFavourite(((SeriesModel) currentItem).getConnection_id(), ((SeriesModel) currentItem).getSeries_id(), false);
                        ((SeriesModel) currentItem).setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The icon follows the requested action rather than re-reading the model.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);  // Update UI accordingly
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);  // Update UI accordingly
                }

                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteToggled(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }

                // Sync needs remote config, the cloud flag set to the exact string "true", a
                // connection and a recorded stream type; an item that is neither a movie nor a
                // series leaves the stream type empty, so nothing is sent for it.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")
                        && connectionInfo != null && !streamType.equals("")) {
                    syncCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();

    }

    /**
     * Shared by every sync request; success and error both clear the pending fields so the next
     * toggle starts from the defaults.
     */
    private ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFields();

        }

        @Override
        public void onError(String error, int statusCode) {

            Log.e(TAG, "onError: called");
            resetFields();

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {

            // Built from the adapter's pending fields when the request is sent. The request type
            // comes from the movie or series flag chosen by movieAction: removing a series
            // favourite gives movieAction false and seriesFavourite false, hence "del". Ids are
            // sent with a "favorite_" prefix, and an empty series id stays empty.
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
                    .addFormDataPart("reqtype", movieAction ? (movieFavourite ? "add" : "del") : (seriesFavourite ? "add" : "del"))
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@Nullable InputStream response) {

        }

        @Override
        public void onResponse(String url) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }
    };

    /**
     * Puts the pending-sync fields back to their field defaults so that one request's values do
     * not reach the next.
     */
    private void resetFields() {
        movieAction = false;
        movieFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    private void syncCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();

        // Sends the favourite change to the configured URL, with favouriteCallback supplying the
        // body and handling the result.
        new NetworkTask(context, 11111, url, null, favouriteCallback).execute();

    }
    /**
     * Looks up each card's child views once at creation so that binding does not search the layout
     * again.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView, descriptionView;
        final LinearLayout bottomLayout;
        final ImageView mediaImage, favouriteIcon, lockIcon;
        final FrameLayout vodFrame,watchedFrame;

        @TargetApi(21)
        public VodItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.text_name);
            descriptionView = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
            PlayerLauncher.isLargeScreen(context);
        }
    }

}
