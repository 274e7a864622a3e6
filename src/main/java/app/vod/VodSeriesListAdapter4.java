/*
 * Shows movies, series and episodes as fixed-width cards in a RecyclerView and handles their
 * click, long-press and focus behaviour. filter and sortItems rebuild the visible items list from
 * the allItems copy, and binding reads each model's name, category, icon and favourite and lock
 * flags. A long press loads external players from the database on a background task, then opens a
 * popup whose entries play, open details, cast, change a favourite or remove a recent entry. A
 * favourite change writes the database in updateFavourite and may then post the change to a cloud
 * URL through favouriteCallback. That callback reads the stream fields set by the task and clears
 * them with resetState when the request ends, so one favourite request should finish before the
 * next starts.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import common.CastManager;
import common.Constants;

import events.RefreshEvent;

import helpers.DialogHelper;
import helpers.Dialogs;
import helpers.FocusAnimator;
import helpers.PlayerLauncher;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import api.ApiCallback;

import tasks.BackgroundTask;
import tasks.NetworkTask;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardSixTeenFragment;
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
import com.socialmaster.purple.R;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.text.DateFormat;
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
 * Each card is sized to one eighth of the parent width. Holders are never recycled, because every
 * position has its own view type and each holder is marked not recyclable.
 */
public class VodSeriesListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Scale applied to the focused card; FOCUS_SCALE_NORMAL returns the previously focused card to
     * its natural size.
     */
    public static final float FOCUS_SCALE_LARGE = 1.1F;
    public static final float FOCUS_SCALE_NORMAL = 1.0F;
    public static final String TAG = "VodSeriesListAdapter";
    public final int itemTypeVod = 1;
    public final int itemTypeSeries = 2;
    public Context context;
    /**
     * The visible rows, and the same list object the caller passed in, so filter and
     * deleteRecentItem also change the caller's list.
     */
    public List<BaseModel> items;
    /**
     * Unfiltered copy that filter reads from and deleteRecentItem keeps in step with items.
     */
    public List<BaseModel> allItems;
    public boolean showDetails;
    public LayoutInflater inflater;
    /**
     * May be null; every call site checks it before use.
     */
    public OnItemActionListener listener;
    public ConnectionInfoModel connectionInfo;
    public Drawable placeholder;
    public View emptyView;
    public String query;
    /**
     * Only one long-press menu exists at a time, because buildPopupMenu dismisses the previous
     * window before creating a new one.
     */
    public PopupWindow popupWindow;
    /**
     * Shared by all holders: the focus listener shrinks whichever card is stored here before
     * enlarging the newly focused one.
     */
    public View focusedView;
    public TextView focusedTitle;
    public View parentView;
    /**
     * Read once, when the adapter is constructed.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * Request state for the cloud favourite call. updateFavourite sets it on its background
     * thread, favouriteCallback's request body reads it, and resetState clears it when the request
     * succeeds or fails.
     */
    public boolean isVodAction = false, vodFavourite = false, seriesFavourite = false;

    /**
     * All four start empty. streamType stays empty unless the item is a movie or series, and an
     * empty streamType stops the cloud call.
     */
    public String streamType = "", streamId = "", seriesId = "", connectionId = "";
    public boolean firstBind = true;
    /**
     * 2 is the newest-first date order. It is used as it stands when sortItems gets a null or
     * empty list, because the preference is then not read.
     */
    public int sortMode = 2;

    public VodSeriesListAdapter4(
            Context context,
            List<BaseModel> items,
            OnItemActionListener listener,
            ConnectionInfoModel connectionInfo,
            Drawable placeholder,
            boolean showDetails,
            String query,
            View parentView
    ) {
        // items keeps the caller's list by reference, while allItems is copied so a filter can
        // clear items without losing data.
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholder = placeholder;
        this.showDetails = showDetails;
        this.query = query;
        this.parentView = parentView;
    }

    //favourite add , remove data
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            // Whatever the outcome, the shared request fields are cleared so the next favourite
            // change starts from empty values.
            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public void onError(String error, int responseCode) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResponse(String resultStr) {
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            // Builds the form from the connection and the shared fields. For example, adding movie
            // stream 123 with vodFavourite true gives stream_id "favorite_123", series_id "" and
            // reqtype "add". For series, reqtype follows seriesFavourite instead, and series_id
            // gets the "favorite_" prefix only when seriesId is non-empty.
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
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : ("favorite_" + seriesId))
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVodAction ? (vodFavourite ? "add" : "del") : (seriesFavourite ? "add" : "del"))
                    .build();
        }
    };

    /**
     * Rebuilds items from allItems. An empty or null query restores every item in the current sort
     * order. Otherwise it keeps the items whose name or episode title contains the query, ignoring
     * case, in allItems order.
     */
    public void filter(String text) {
        // items is cleared first, so its previous contents are dropped even when nothing matches.
        items.clear();

        if (text == null || text.isEmpty()) {
            // Only the full list is re-sorted, and allItems is sorted in place, so later filtered
            // results also follow this order.
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            // Example: the query "Star" becomes "star" and matches "Lone STAR" because its lowered
            // name contains "star". An item with a null name, or of another model type, never
            // matches.
            String filterPattern = text.toLowerCase();
            for (BaseModel model : allItems) {
                String name = null;
                if (model instanceof VodModel) {
                    name = ((VodModel) model).getName();
                } else if (model instanceof SeriesModel) {
                    name = ((SeriesModel) model).getName();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) model).getTitle();
                }

                if (name != null && name.toLowerCase().contains(filterPattern.toLowerCase())) {
                    items.add(model);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Sets the card's width to an equal share of the parent width after a dp gap, using totalItem
     * + 1 slots, and sets its height to the parent's measured height. The parent must already be
     * laid out, or the widths come out from a zero width.
     */
    public void applyGridSize(View view, int totalItem, int gap) {
        int totalWidth = parentView.getWidth();
        int totalGap = UtilMethods.dpToPx(gap);
        int availableWidth;
        availableWidth = (totalWidth - totalGap);
        // Example: a 1920 px parent with a 10 dp gap that converts to 20 px leaves 1900 px, and
        // 1900 / (7 + 1) gives 237 px per card.
        int itemWidth = availableWidth / (totalItem + 1);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        // The layout params object is changed in place. inflate with the parent set gives the view
        // params, so the object is not null here.
        params.height = parentView.getMeasuredHeight();
    }

    /**
     * Sends the cloud favourite request to the URL from remote config. favouriteCallback supplies
     * the form body and clears the shared state afterwards.
     */
    public final void requestCloudFavourite() {
        String apiUrl = remoteConfig.getCloud_recent_fav_url();
        new NetworkTask(context, 11111, apiUrl, null, favouriteCallback).execute();
    }

    public void updateItems(List<BaseModel> newItems) {
        // allItems takes a new copy, so a later filter() works from newItems.
        this.items = newItems;
        this.allItems = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the visible, filtered list, not allItems.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift when rows are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one row's holder for another position.
        return position;
    }

    /**
     * Sorts the given list in place. The order comes from the movie or series sort preference,
     * chosen by the type of the first element. Mixed lists are sorted by the first element's rule,
     * and pairs of different types compare as equal.
     */
    public final void sortItems(List<BaseModel> filteredItems) {
        // For a null or empty list the preference is not read and sortMode keeps its last value.
        if (filteredItems != null && !filteredItems.isEmpty()) {
            if (filteredItems.get(0) instanceof VodModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getMovieSortType();
            } else if (filteredItems.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                // A list that starts with episodes or another type is left unsorted.
                return;
            }
        }

        // Any exception from sorting is swallowed, including the one a null list raises, so the
        // list is left as it was.
        try {
            Collections.sort(filteredItems, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    // 1 orders by number ascending, 2 by date newest first, 3 by name A to Z and 4
                    // by name Z to A, ignoring case. Any other mode, or a pair the case does not
                    // handle, gives 0.
                    switch (sortMode) {
                        case 1:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // The difference is cast to int, so the sign of the result gives
                                // the order: numbers 5 and 12 give -7, and 5 comes first.
                                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                            }
                            break;
                        case 2:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // Dates are normalized by UtilMethods.normalizeDate and then
                                // parsed with the device locale. A value that fails to parse falls
                                // through to break and makes the pair equal.
                                DateFormat df = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date2 = df.parse(UtilMethods.normalizeDate(((VodModel) o2).getAdded()));
                                    return date2.compareTo(df.parse(UtilMethods.normalizeDate(((VodModel) o1).getAdded()))); // latest first
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                DateFormat dfu = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date1 = dfu.parse(UtilMethods.normalizeDate(((SeriesModel) o1).getLast_modified()));
                                    // Series use last_modified rather than added. Comparing the
                                    // second item's date to the first's puts the newer series
                                    // first.
                                    return dfu.parse(UtilMethods.normalizeDate(((SeriesModel) o2).getLast_modified())).compareTo(date1); // latest first
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // Example: "apple" against "Banana" gives a negative value, so
                                // apple comes first whatever the case. Case 4 swaps the operands
                                // to reverse this.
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

                    return 0;
                }
            });
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position captured here is used later by the click, long-press and favourite
        // callbacks.
        final BaseModel item = items.get(position);

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            String title = "", description = "", iconUrl = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;
            if (item instanceof VodModel) {
                // Movies and series hide the bottom strip; only episodes show it, along with the
                // watched marker.
                viewHolder.bottomView.setVisibility(View.GONE);
                VodModel vodModel = (VodModel) item;
                title = vodModel.getName();
                description = vodModel.getCategory_name();
                iconUrl = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isParentalControl = vodModel.isParental_control();
                viewHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesModel) {
                viewHolder.bottomView.setVisibility(View.GONE);
                SeriesModel seriesModel = (SeriesModel) item;
                title = seriesModel.getName();
                description = seriesModel.getCategory_name();
                iconUrl = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControl = seriesModel.isParental_control();
                viewHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                viewHolder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
                title = episode.getTitle();
                // Episodes show their season in place of a category, for example "Season 2".
                description = "Season " + episode.getSeason();
                iconUrl = episode.getMovie_image();
                viewHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean isWatched = episode.isWatched();
                viewHolder.watchedFrame.setVisibility(isWatched ? View.VISIBLE : View.GONE);
            }

            viewHolder.titleView.setText(title);
            viewHolder.descriptionView.setText(description);


            if (isFavourite) {
                viewHolder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.favouriteIcon.setVisibility(View.GONE);
            }

            if (isParentalControl) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }

            // The previous image is cleared before any new load starts.
            viewHolder.coverImage.setImageDrawable(null);
            ImageView fallbackView = null;
            Drawable fallbackDrawable = null;

            // Seasons reach this branch with iconUrl still "", because no type check above fills
            // their fields, so they always get the static cover.
            if (item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons) {
                // Only an empty string picks the static cover. A null or non-empty episode image
                // leads to the series cover from MovieSeriesDetailFragment, not the episode's own
                // image.
                if (iconUrl != null && iconUrl.isEmpty()) {
                    viewHolder.coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cover_vod));
                } else {
                    if (MovieSeriesDetailFragment.seriesImageUrl != null && !MovieSeriesDetailFragment.seriesImageUrl.isEmpty()) {
                        Glide.with(context).load(MovieSeriesDetailFragment.seriesImageUrl).transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)).error(R.drawable.cover_vod).placeholder(R.drawable.cover_vod).into(viewHolder.coverImage);
                    } else {
                        Glide.with(context).load(R.drawable.cover_vod).transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)).error(R.drawable.cover_vod).placeholder(R.drawable.cover_vod).into(viewHolder.coverImage);
                    }
                    // The dimmed alpha is set only when a series cover is loaded, not when the
                    // static cover is used.
                    viewHolder.coverImage.setAlpha(0.8f);
                }
            } else {
                // For movies and series, an empty icon URL sets the static cover directly and
                // records it for the repeat below. A null URL loads the same cover through Glide,
                // and any other URL is loaded with 20 px rounded corners and the cover as
                // placeholder and error image.
                if (iconUrl != null && iconUrl.isEmpty()) {
                    fallbackView = viewHolder.coverImage;
                    fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    fallbackView.setImageDrawable(fallbackDrawable);
                } else {
                    if (iconUrl == null) {
                        Glide.with(context).load(R.drawable.cover_vod).transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)).error(R.drawable.cover_vod).placeholder(R.drawable.cover_vod).into(viewHolder.coverImage);
                    } else {
                        Glide.with(context).load(iconUrl).transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)).error(R.drawable.cover_vod).placeholder(R.drawable.cover_vod).into(viewHolder.coverImage);
                    }
                }
            }

            // A tap only forwards to the listener; all menu actions come from the long press.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.log("click123_", "click123");
                    if (listener != null) {
                        listener.onItemClick(holder, item, position);
                    }
                }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadPlayersAndShowMenu(view, viewHolder, item, position);
                    // Returning true consumes the long press, so no tap is also delivered.
                    return true;
                }
            });

            // On every focus change the stored card is shrunk and deselected. If this card gained
            // focus, it becomes the stored card, is scaled to 1.1 and has its title selected.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (focusedTitle != null) {
                        focusedTitle.setSelected(false);
                    }
                    if (focusedView != null) {
                        FocusAnimator.scaleX(focusedView, FOCUS_SCALE_NORMAL);
                        FocusAnimator.scaleY(focusedView, FOCUS_SCALE_NORMAL);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        viewHolder.titleView.setSelected(true);
                        focusedTitle = viewHolder.titleView;
                        focusedView = viewHolder.itemView;
                        FocusAnimator.scaleX(focusedView, FOCUS_SCALE_LARGE);
                        FocusAnimator.scaleY(focusedView, FOCUS_SCALE_LARGE);
                        focusedView.setSelected(true);
                    }
                }
            });

            // the empty-icon cover is applied again once the listeners are set
            if (fallbackView != null && !(item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons)) {
                fallbackView.setImageDrawable(fallbackDrawable);
            }

            // firstBind changes only once, when position 0 is first bound.
            if (firstBind && position == 0) {
                firstBind = false;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same card layout; the type only keeps positions apart.
        View view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // Seven cards with a 10 dp gap gives one eighth of the parent width per card.
        applyGridSize(view, 7, 10);
        return new ViewHolder(view);
    }

    /**
     * Writes a favourite change on a background task and updates the card on the main thread. Any
     * action other than "add", ignoring case, is treated as a removal. Episodes change nothing in
     * the database, and because streamType stays empty they also skip the cloud call.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, BaseModel item, ViewHolder viewHolder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The shared request fields are set here for favouriteCallback to read later, so a
                // second change made before the first request ends overwrites them.
                if (item instanceof VodModel) {
                    isVodAction = true;
                    VodModel model = (VodModel) item;
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());
                    // The database row and the in-memory model are both updated, so the next bind
                    // and the next popup label reflect the new state.
                    if (action.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        AppDatabase.getInstance(context).updateMovieFavourite(model.getConnection_id(), model.getStream_id(), true);
                        model.setFavourite(true);
                    } else {
                        vodFavourite = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateMovieFavourite(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVodAction = false;
                    SeriesModel model = (SeriesModel) item;
                    streamType = "series";
                    seriesId = model.getSeries_id();
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The icon is set on the holder directly rather than by rebinding the row.
                if (action.equalsIgnoreCase("add")) {
                    viewHolder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.favouriteIcon.setVisibility(View.GONE);
                }

                // The listener hears only about removals, which lets a favourites screen drop the
                // row; additions are not reported.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // Posted after every change so other screens holding the same lists can refresh.
                EventBus.getDefault().post(new RefreshEvent());

                // The cloud call is made only when the remote config turns it on with the exact
                // string "true", a connection is known, and streamType, set by doInBackground, is
                // non-empty.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null &&
                        (remoteConfig.getCloud_recent_fav().equals("true")) && connectionInfo != null && !streamType.equals("")) {
                    requestCloudFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Database access for the external player list runs off the main thread. The popup is built on
     * the main thread once the list is read, and players may be null if the read returned none.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShowMenu(View anchorView, ViewHolder viewHolder, BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            // Written in doInBackground and read in onPostExecute, which the task runs after it.
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(context);
                players = db.getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                buildPopupMenu(anchorView, players, viewHolder, item, position);
            }
        }.execute();
    }

    /**
     * Builds and shows the long-press menu. The entries depend on the item type, on whether a cast
     * session is active and on whether the screen shows the universal history. Selections are then
     * dispatched by comparing the chosen label with the same string resources.
     */
    public final void buildPopupMenu(
            View anchorView,
            List<ExternalPlayerModel> players,
            ViewHolder viewHolder,
            BaseModel item,
            int position) {
        // Closing the old window first keeps two menus from stacking when long presses repeat.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create the popup window
        popupWindow = new PopupWindow(popupView, (int) context.getResources().
                getDimension(R.dimen.popup_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Movies get play, info and a favourite toggle; series get info and the toggle; episodes
        // get play. Cast and remove-from-recent are added only when their conditions hold.
        List<String> menuItems = new ArrayList<>();
        if (item instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            VodModel vodModel = (VodModel) item;
            menuItems.add(vodModel.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            // Casting is offered only while CastManager has a session.
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            SeriesModel seriesModel = (SeriesModel) item;
            menuItems.add(seriesModel.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Installed external players are listed by package name, skipping the one already set as
        // the preferred movie or series player. A null player list adds none.
        if (item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) {
            if (players != null) {
                String playerName = "";
                if (item instanceof VodModel) {
                    playerName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    playerName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }
                for (int i = 0; i < players.size(); i++) {
                    ExternalPlayerModel playerData = players.get(i);
                    if (!playerName.equals(playerData.getPlayer_package_name())) {
                        menuItems.add(playerData.getPlayer_package_name());
                    }
                }
            }
        }

        // Close is always the last entry and reaches only the dismiss call at the end of the
        // handler.
        menuItems.add(context.getString(R.string.popup_close));
        recyclerView.setAdapter(new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int menuPosition) {
                // The label at the tapped position identifies the action, so branches below match
                // on exact string equality.
                String selectedItem = menuItems.get(menuPosition);
                String playerName = "";
                if (item instanceof VodModel) {
                    playerName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    playerName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }

                // Play uses the preferred player. In MovieSeriesActivity the PIN dialog appears
                // only when both the item is locked and parental control is on; the other two
                // screens ask whenever the item is locked. Play starts only from the dialog's
                // confirm.
                if (selectedItem.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean isContentParentalStatus = false;
                        if (item instanceof VodModel) {
                            isContentParentalStatus = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isContentParentalStatus = ((SeriesModel) item).isParental_control();
                        }

                        // Only this screen consults the activity's parentalControl setting.
                        boolean parentalControlStatus = UtilMethods.isParentalControlOn(((MovieSeriesActivity) context).parentalControl);

                        final String finalPlayerName = playerName;
                        if (isContentParentalStatus && parentalControlStatus) {
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPlayerName, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPlayerName, null, false);
                        }
                    }
                    if (context instanceof DashBoardActivity) {
                        boolean isContentParentalStatus = false;
                        if (item instanceof VodModel) {
                            isContentParentalStatus = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isContentParentalStatus = ((SeriesModel) item).isParental_control();
                        }
                        final String finalPlayerName = playerName;
                        if (isContentParentalStatus) {
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, DashBoardActivity.connectionInfoModel, item, finalPlayerName, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, DashBoardActivity.connectionInfoModel, item, playerName, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isContentParentalStatus = false;
                        if (item instanceof VodModel) {
                            isContentParentalStatus = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isContentParentalStatus = ((SeriesModel) item).isParental_control();
                        }
                        final String finalPlayerName = playerName;
                        if (isContentParentalStatus) {
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, finalPlayerName, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, playerName, null, false);
                        }
                    }
                } else if (selectedItem.equals(context.getString(R.string.dialog_start_recording))) {
                    // recording is not offered from this menu
                } else if (selectedItem.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selectedItem.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // A new fragment instance is made only to call openDetails with the whole
                    // visible list and this row's position. On the dashboard, the fragment type
                    // follows the activity's current fragment, and other fragments do nothing.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment listFragment = new MovieSeriesListFragment();
                        listFragment.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, playerName);
                    } else if (context instanceof DashBoardActivity) {
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment listFragment = new DashboardFifteenFragment();
                            listFragment.openDetails(context, DashBoardActivity.connectionInfoModel, items, position, playerName);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment listFragment = new DashboardFourteenFragment();
                            listFragment.openDetails(context, DashBoardActivity.connectionInfoModel, items, position, playerName);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {
                            DashboardSixTeenFragment listFragment = new DashboardSixTeenFragment();
                            listFragment.openDetails(context, DashBoardActivity.connectionInfoModel, items, position, playerName);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment listFragment = new MovieSeriesListFragment();
                        listFragment.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, playerName);
                    }
                } else if (selectedItem.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // The label shown reflects the favourite state at menu time, so choosing it
                    // flips that state.
                    updateFavourite("remove", item, viewHolder, position);
                } else if (selectedItem.equals(context.getString(R.string.str_add_to_favourite))) {
                    // Entries with a period or the other-player label are treated as external
                    // players and passed as the player name. Fixed labels are tested earlier, so
                    // they win even if they contain a period.
                    updateFavourite("add", item, viewHolder, position);
                } else if (selectedItem.equals(Constants.OTHER_PLAYER_LABEL) ||
                        selectedItem.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selectedItem, null, false);
                    } else if (context instanceof DashBoardActivity) {
                        PlayerLauncher.play(context, DashBoardActivity.connectionInfoModel, item, selectedItem, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selectedItem, null, false);
                    }
                } else if (selectedItem.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof DashBoardActivity) {
                        PlayerLauncher.playWithCast(context, DashBoardActivity.connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                    }
                } else if (selectedItem.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    deleteRecentItem(item, position);
                }
                // Every selection, Close included, dismisses the menu after its action starts.
                popupWindow.dismiss();
            }
        }));

        // The menu opens at the centre of the pressed card: a 240 by 360 px card gives an offset
        // of 120 right and 180 up.
        if (popupWindow != null) {
            if (anchorView != null) {
                popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
            }
        }
    }

    /**
     * Deletes the recent entry in the database, then removes the row. If the history list becomes
     * empty, the universal history screen is restarted with the same connection and media type,
     * and the current one is finished.
     */
    @SuppressLint("StaticFieldLeak")
    public final void deleteRecentItem(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connectionId = 0;
                String streamId = "", type = "";
                // Movies are keyed by stream id and series by series id. Any other type deletes
                // with connection 0 and empty strings.
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                // The database call runs on the background thread; the list changes wait for
                // onPostExecute.
                AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, type);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The row at position is removed from items and allItems on the main thread once the
                // database delete has finished.
                allItems.remove(items.remove(position));
                notifyDataSetChanged();
                // The restart happens only on the universal history screen and only when no rows
                // remain.
                if (items.isEmpty()) {
                    if (context instanceof UniversalSearchHistoryLiveActivity) {
                        if (((UniversalSearchHistoryLiveActivity) context).mediaType.
                                equalsIgnoreCase("universal_history")) {
                            Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_history");
                            context.startActivity(intent);
                            ((UniversalSearchHistoryLiveActivity) context).finish();
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Clears every shared favourite request field back to its starting value, so the next request
     * begins clean.
     */
    public final void resetState() {
        isVodAction = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * onItemClick comes from a tap and onItemFavouriteChanged after a favourite removal.
     */
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);

        void onItemSelected(int position);

        void onItemFavouriteChanged(int position);
    }

    /**
     * Holds the card's views, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, descriptionView;
        public final LinearLayout bottomLayout;
        public final ImageView coverImage, favouriteIcon, lockIcon;
        public final View frameView, bottomView;
        public final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_name);
            descriptionView = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            coverImage = itemView.findViewById(R.id.media_image);
            frameView = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);

            watchedFrame = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);

            // PlayerLauncher.isLargeScreen runs once for each holder created.
            PlayerLauncher.isLargeScreen(context);
            // Marking the holder not recyclable keeps RecyclerView from reusing it for other rows.
            setIsRecyclable(false);
        }

    }
}
