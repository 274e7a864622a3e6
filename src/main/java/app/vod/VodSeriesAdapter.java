/*
 * Displays movies, series and episodes as poster cards in a RecyclerView, binds each model type to
 * the same card holder, and enlarges whichever card has focus. A tap goes to the
 * ItemActionListener. A long press first loads external players from AppDatabase in a background
 * task, then opens a PopupWindow with actions such as play, info, favourite toggling, casting and
 * removal from recents. A favourite change is written to the database in the background and
 * announced as a RefreshEvent. When remote config enables it, the change is also sent to a cloud
 * endpoint through favouriteCallback, which reads adapter fields that the favourite task fills.
 * filter rebuilds the shown list from a full snapshot and re-sorts it by the saved preference when
 * the query is empty.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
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
import androidx.recyclerview.widget.RecyclerView;

import common.CastManager;
import common.Constants;

import api.ApiCallback;

import helpers.DialogHelper;
import helpers.Dialogs;
import helpers.FocusAnimator;
import helpers.PlayerLauncher;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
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

import androidx.core.content.ContextCompat;

import tasks.BackgroundTask;
import tasks.NetworkTask;

import events.RefreshEvent;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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

public class VodSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "VodSeriesListAdapter";
    private Context context;
    private LayoutInflater inflater;
    private View headerView;
    private ItemActionListener listener;
    private Drawable placeholderDrawable;
    private boolean isEpisodeLayout;
    /**
     * Focused cards grow to 116% of their size on both axes, and DEFAULT_SCALE restores them when
     * focus moves on.
     */
    public static final float FOCUSED_SCALE = 1.16F;
    public static final float DEFAULT_SCALE = 1.0F;
    /**
     * items is the list on screen and is the same list object the caller passed in, so filter's
     * clear and add calls also change the caller's list. allItems is a private copy taken in the
     * constructor or in replaceItems, and filter always rebuilds from it.
     */
    private List<BaseModel> items;
    private List<BaseModel> allItems;
    private final int spanCount = 1;
    private final int spanCountWide = 2;
    private ConnectionInfoModel connectionInfo;
    /**
     * focusedView and selectedTitleView are shared by all cards. They remember the last card that
     * gained focus, so the next focus change can shrink and deselect it before another card is
     * enlarged.
     */
    private View focusedView;
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * These fields carry one favourite change from updateFavourite's background task to
     * favouriteCallback's request body. clearFavouriteState resets them once the request succeeds
     * or fails.
     */
    private boolean isVodFavouriteTask = false;
    private boolean isVodFavourite = false;
    private boolean isSeriesFavourite = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";
    private String connectionLabel = "";
    /**
     * Sort key: 1 orders by number ascending, 2 by added or last-modified date with the newest
     * first, 3 by name A to Z, and 4 by name Z to A. sortItems replaces this value with the saved
     * preference before each sort.
     */
    private int sortMode = 2;
    private TextView selectedTitleView = null;

    private PopupWindow popupWindow;
    /**
     * Keeps a reference to itemList for display and copies it into allItems, so filtering can
     * always return to the full set.
     */
    public VodSeriesAdapter(Context context, List<BaseModel> itemList, ItemActionListener listener, ConnectionInfoModel connectionInfoModel, Drawable placeholderDrawable, boolean isEpisodeLayout, String connectionLabel) {
        this.context = context;
        this.items = itemList;
        allItems = new ArrayList<>(itemList);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfoModel;
        this.placeholderDrawable = placeholderDrawable;
        this.isEpisodeLayout = isEpisodeLayout;
        this.connectionLabel = connectionLabel;
    }

    /**
     * onItemClick fires on a tap, onFavouriteChanged only after a favourite is removed, and
     * onItemRemoved after an entry is deleted from recents. Each one receives the adapter position
     * captured when the card was bound.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel itemData, int position);
        void onFavouriteChanged(int position);
        void onItemRemoved(int position);
    }
    /**
     * Replaces both the shown list and the snapshot, then redraws everything, so later filter
     * calls work on the new list.
     */
    public void replaceItems(List<BaseModel> newItemList) {
        this.items = newItemList;
        allItems = new ArrayList<>(newItemList);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow positions rather than particular items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView's pool never hands a holder bound
        // at one position to another. onCreateViewHolder ignores the type and always builds the
        // same card.
        return position;
    }

    /**
     * The first element chooses the sort preference: a VodModel reads the movie setting and a
     * SeriesModel the series setting. Any other first element, such as an episode, leaves the list
     * unsorted, and an empty or null list is returned untouched.
     */
    private void sortItems(List<BaseModel> items) {
        if (items != null && !items.isEmpty()) {
            if (items.get(0) instanceof VodModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getMovieSortType();
            } else if (items.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                return;
            }

            try {
                // Any exception thrown while sorting is caught and ignored, so filter still goes
                // on to copy allItems into the shown list.
                Collections.sort(items, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        // Pairs of mixed types, and modes outside 1 to 4, fall through to return 0
                        // and are treated as equal.
                        switch (sortMode) {
                            case 1:
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    // The two numbers are subtracted and cast to int. A num of 3
                                    // sorts before 7 because 3 - 7 is negative.
                                    return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                                }
                                break;
                            case 2:
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    // Both dates are normalised and then parsed with a day, month
                                    // name, year and time pattern, reading month names in the
                                    // device's default locale. Comparing the second date to the
                                    // first puts the newest first. A string that fails to parse is
                                    // logged, and the pair then counts as equal.
                                    DateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date d1 = sdf.parse(UtilMethods.normalizeDate(((VodModel) o1).getAdded()));
                                        return sdf.parse(UtilMethods.normalizeDate(((VodModel) o2).getAdded())).compareTo(d1);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    DateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date d1 = sdf.parse(UtilMethods.normalizeDate(((SeriesModel) o1).getLast_modified()));
                                        return sdf.parse(UtilMethods.normalizeDate(((SeriesModel) o2).getLast_modified())).compareTo(d1);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case 3:
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    // Case is ignored, so "alpha" and "Alpha" compare equal and
                                    // keep their existing relative order, because Collections.sort
                                    // is stable.
                                    return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                    return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                                }
                                break;
                            case 4:
                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                    // The operands are swapped compared with mode 3, which gives
                                    // reverse alphabetical order.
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
    }

    /**
     * An empty or null query re-sorts the snapshot and shows all of it. Otherwise the snapshot is
     * scanned in its current order, and each item whose name or episode title contains the query,
     * ignoring case, is kept. Example: the query "Star" keeps "Lone star" and "STARGATE" but drops
     * items whose name is null or whose type has no name.
     */
    public void filter(String query) {
        // The list is cleared first because items is rebuilt in place rather than replaced, which
        // keeps the caller's reference pointing at the shown contents.
        items.clear();
        if (query == null || query.isEmpty()) {
            // Only this branch sorts. Search results keep the snapshot's order, which is whatever
            // the last empty-query sort left in allItems.
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            query = query.toLowerCase();
            for (BaseModel item : allItems) {
                String name = null;
                if (item instanceof VodModel)
                    name = ((VodModel) item).getName();
                else if (item instanceof SeriesModel)
                    name = ((SeriesModel) item).getName();
                else if (item instanceof SeriesInfoModel.Episodes)
                    name = ((SeriesInfoModel.Episodes) item).getTitle();

                if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int posIdx) {
        // The position is read from the holder rather than from posIdx. It is captured in pos and
        // reused by the click, long-press and popup handlers, so all of them act on the position
        // the card had when it was bound.
        final int pos = vh.getAbsoluteAdapterPosition();
        final BaseModel model = items.get(pos);

        if (vh instanceof VodSeriesViewHolder) {
            VodSeriesViewHolder holder = (VodSeriesViewHolder) vh;
            String title = "";
            String description = "";
            String imagePath = "";
            boolean isFavourite = false;
            boolean isLock = false;
            // Each model type supplies a title, subtitle, image path and badges. Movies and series
            // hide the bottom view. Episodes show it, use "Season " plus the season number as the
            // subtitle (for example "Season 2"), and show the watched frame only when isWatched is
            // true. Episodes never set the favourite or lock flags, so both badges stay hidden for
            // them.
            if (model instanceof VodModel) {
                holder.getBottomView().setVisibility(View.GONE);
                VodModel vodModelData = (VodModel) model;
                title = vodModelData.getName();
                description = vodModelData.getCategory_name();
                imagePath = vodModelData.getStream_icon();
                isFavourite = vodModelData.isFavourite();
                isLock = vodModelData.isParental_control();
            } else if (model instanceof SeriesModel) {
                holder.getBottomView().setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) model;
                title = series.getName();
                description = series.getCategory_name();
                imagePath = series.getStream_icon();
                isFavourite = series.isFavourite();
                isLock = series.isParental_control();
                // Series posters are stretched to fill the image view and episode stills are
                // center-cropped. Movies keep the scale type given by the layout.
                holder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                holder.getBottomView().setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) model;
                title = episodes.getTitle();
                description = "Season " + episodes.getSeason();
                imagePath = episodes.getMovie_image();
                holder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.getWatchedFrame().setVisibility(episodes.isWatched() ? View.VISIBLE : View.GONE);
            }


            holder.titleView.setText(title);
            holder.descriptionView.setText(description);
            ImageView favouriteIcon = holder.getFavouriteIcon();
            if (isFavourite) {
                favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                favouriteIcon.setVisibility(View.GONE);
            }
            if (isLock) {
                holder.getLockIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getLockIcon().setVisibility(View.GONE);
            }
            // The old image is cleared before a new one is requested, so a rebind starts from an
            // empty image rather than the previous picture.
            holder.getMediaImage().setImageDrawable(null);
            Drawable drawablePlaceHolder = null;
            // For movies and series, an empty path shows cover_vod directly and a null path loads
            // cover_vod through Picasso. Any other path is fetched, with cover_vod shown while
            // loading and on error.
            if (!(model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons)) {
                    if (imagePath != null && imagePath.isEmpty()) {
                        drawablePlaceHolder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                        holder.getMediaImage().setImageDrawable(drawablePlaceHolder);
                    } else {
                        Picasso imageLoader = Picasso.get();
                        (imagePath == null ? imageLoader.load(R.drawable.cover_vod) : imageLoader.load(imagePath))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(holder.getMediaImage());
                    }
            } else {
                    // Episodes and seasons use the same empty-path rule. A null path first falls
                    // back to the series artwork URL held statically by MovieSeriesDetailFragment
                    // when that URL is non-empty, so episodes without their own still show the
                    // series image.
                    if (imagePath != null && imagePath.isEmpty()) {
                        drawablePlaceHolder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                        holder.getMediaImage().setImageDrawable(drawablePlaceHolder);
                    } else {
                        RequestCreator request;

                        if (imagePath == null && MovieSeriesDetailFragment.seriesImageUrl != null && !MovieSeriesDetailFragment.seriesImageUrl.isEmpty()) {
                            request = Picasso.get().load(MovieSeriesDetailFragment.seriesImageUrl);
                        } else if (imagePath == null) {
                            request = Picasso.get().load(R.drawable.cover_vod);
                        } else {
                            request = Picasso.get().load(imagePath);
                        }

                        request
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(holder.getMediaImage());

                        // Images loaded on this branch are drawn at 80% opacity, while the
                        // empty-path placeholder above keeps full opacity.
                        holder.getMediaImage().setAlpha(0.8f);
                    }
            }



            // The click passes the holder, model and bound position to the listener. Without a
            // listener, a tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.log("click123_", "click123");

                    if (listener != null)
                        listener.onItemClick(holder, model, pos);
                }
            });
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadExternalPlayersAndShowPopup(view, holder, model, pos);
                    return true;
                }
            });
            // Set focus listeners for the itemView
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focused) {
                    // Every focus change, whether gained or lost, first resets the previously
                    // focused card: its scale returns to normal and its title and view are
                    // unselected. Only a card that is gaining focus then becomes the new
                    // focusedView at FOCUSED_SCALE with its title selected.
                    if (selectedTitleView != null) {
                        selectedTitleView.setSelected(false);
                    }
                    if (focusedView != null) {
                        FocusAnimator.scaleX(focusedView, DEFAULT_SCALE);
                        FocusAnimator.scaleY(focusedView, DEFAULT_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (focused) {
                        selectedTitleView = holder.titleView;
                        selectedTitleView.setSelected(true);
                        focusedView= holder.itemView;

                        FocusAnimator.scaleX(focusedView, FOCUSED_SCALE);
                        FocusAnimator.scaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);

                    }
                }
            });
            // The empty-path placeholder is applied again after the listeners are set.
            // drawablePlaceHolder is non-null only when that same condition held above, so this
            // repeats the earlier assignment.
            if ((imagePath != null && imagePath.isEmpty()) && !(model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons)) {
                holder.getMediaImage().setImageDrawable(drawablePlaceHolder);
            }

        }


    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Episode lists use the episode card layout and everything else uses the movie card
        // layout. The card is then sized for the grid's column count with 30 dp of total margin.
        View view = inflater.inflate(isEpisodeLayout ? R.layout.cardview_episode_item : R.layout.cardview_vod_item, parent, false);
        resizeItemView(view, MovieSeriesListFragment.columnCount, 30);
        return new VodSeriesViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayersAndShowPopup(View view, VodSeriesViewHolder holder, BaseModel model, int pos) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void doInBackground(Void... params) {
               externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                showPopupMenu(view,externalPlayers, holder,model,pos);
            }
        }.execute();
    }

    /**
     * Options are built as display strings, and the click handler later matches the chosen string
     * against the same resources, so labels and handling must stay in step. Movies get play, info,
     * a favourite toggle, cast when a cast session exists, and remove-from-recent on the universal
     * history screen. Series get info, a favourite toggle and remove-from-recent. Episodes get
     * play and cast. Close is always last.
     */
    private void showPopupMenu(View view, List<ExternalPlayerModel> externalPlayers,VodSeriesViewHolder holder, BaseModel model, int pos) {
        // Only one popup is kept, so an earlier one is dismissed before the field is overwritten.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create the popup window
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), RecyclerView.LayoutParams.WRAP_CONTENT, true);

        ArrayList<String> options = new ArrayList<>();
        if(model instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            boolean isFavourite = ((VodModel) model).isFavourite();
            if (isFavourite) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (CastManager.castSession != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        else if(model instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            boolean isFavourite = ((SeriesModel) model).isFavourite();
            if (isFavourite) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        else if(model instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null)
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        /////External Player
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && externalPlayers!=null){
            String currentEpPlayer = "";
            if(model instanceof VodModel) {
                currentEpPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            }
            else if(model instanceof SeriesInfoModel.Episodes) {
                currentEpPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            for (int i= 0 ; i < externalPlayers.size(); i++){
                ExternalPlayerModel externalPlayerModel = externalPlayers.get(i);
                if(!currentEpPlayer.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }
        options.add(context.getString(R.string.popup_close));
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupHolder, int position) {
                // currentEpPlayer is the saved default player for movies or episodes, and an empty
                // string for anything else. It is passed to the ordinary play and info actions.
                String selectedOption = options.get(position);
                String currentEpPlayer = model instanceof VodModel ? MyApplication.getInstance().getPrefManager().getMoviePlayer()
                        : model instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getSeriesPlayer()
                        : "";
                // Handle item click
                if (selectedOption.equals(context.getString(R.string.longpressed_popup_play))) {
                    // In MovieSeriesActivity, the parental dialog appears only when the item is
                    // locked and the activity's parental control setting is on. Episodes never
                    // count as locked, because only movies and series are checked.
                    if (context instanceof MovieSeriesActivity) {
                        boolean isLock = false;
                        if (model instanceof VodModel) {
                            isLock = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isLock = ((SeriesModel) model).isParental_control();
                        }
                        boolean isLockEnable = UtilMethods.isParentalControlOn(((MovieSeriesActivity) context).parentalControl);
                        if (isLock && isLockEnable) {
                            // Show the parental control dialog
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {

                                    PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, currentEpPlayer, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, currentEpPlayer, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        // In UniversalSearchHistoryLiveActivity, whether the dialog appears
                        // depends only on the item's lock flag. With any other context, choosing
                        // play does nothing.
                        boolean isLock = false;
                        if (model instanceof VodModel) {
                            isLock = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isLock = ((SeriesModel) model).isParental_control();
                        }
                        if (isLock) {
                            // Show the parental control dialog
                            DialogHelper.showParentalDialog(context, new Dialogs.DialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, currentEpPlayer, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, currentEpPlayer, null, false);
                        }
                    }
                } else if (selectedOption.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording is not handled from this list
                } else if (selectedOption.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selectedOption.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // A new MovieSeriesListFragment is created just to call openDetails. It
                    // receives the full shown list and the bound position, so the details open on
                    // this item.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, pos, currentEpPlayer);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, pos, currentEpPlayer);
                    }
                } else if (selectedOption.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", model, holder, pos);
                } else if (selectedOption.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", model, holder, pos);
                } else if (selectedOption.equals(Constants.OTHER_PLAYER_LABEL) || selectedOption.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, selectedOption, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, selectedOption, null, false);
                    }
                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, model);

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(model, pos);
                }

                // Every choice dismisses the popup, including Close, which has no branch of its
                // own.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // Show the popup window anchored to the long-pressed view

        if (popupWindow != null && view!=null) {
           // showAsDropDown normally places the popup below the anchor. A y offset of minus the
           // anchor's height plus 30 moves it up to overlap the card, 30 px below its top and 30
           // px in from its left. For a 468 px card, the y offset is -438.
           popupWindow.showAsDropDown(view,30,-view.getMeasuredHeight()+30);
        }
    }


    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel model, int pos) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                long connectionId =0;
                String streamId = "";
                String streamType = "";
                    if (model instanceof VodModel) {
                        connectionId =((VodModel) model).getConnection_id();
                        streamId = ((VodModel) model).getStream_id();
                        streamType = "movie";
                    } else if (model instanceof SeriesModel) {
                        connectionId =((SeriesModel) model).getConnection_id();
                        streamId = ((SeriesModel) model).getSeries_id();
                        streamType = "series";
                    }
                    AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onItemRemoved(pos);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel model, VodSeriesViewHolder holder, int pos) {
        Log.e(TAG, "favouriteTask: action" + action);

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                if (model instanceof VodModel) {
                    // Besides updating the database, this stores the stream, type, connection and
                    // direction in adapter fields, which favouriteCallback reads when it builds
                    // the cloud request.
                    isVodFavouriteTask = true;
                    streamId = ((VodModel) model).getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(((VodModel) model).getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isVodFavourite = true;
                        AppDatabase.getInstance(context).updateMovieFavourite(((VodModel) model).getConnection_id(), ((VodModel) model).getStream_id(), true);
                        ((VodModel) model).setFavourite(true);

                    } else {
                        isVodFavourite = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateMovieFavourite(((VodModel) model).getConnection_id(), ((VodModel) model).getStream_id(), false);
                        ((VodModel) model).setFavourite(false);

                    }
                } else if (model instanceof SeriesModel) {
                    isVodFavouriteTask = false;
                    streamType = "series";
                    // A series stores its id in seriesId rather than streamId, so the later
                    // request fills its series_id field.
                    seriesId = ((SeriesModel) model).getSeries_id();
                    connectionId = String.valueOf(((SeriesModel) model).getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(((SeriesModel) model).getConnection_id(), ((SeriesModel) model).getSeries_id(), true);
                        ((SeriesModel) model).setFavourite(true);

                    } else {
                        isSeriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(((SeriesModel) model).getConnection_id(), ((SeriesModel) model).getSeries_id(), false);
                        ((SeriesModel) model).setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                ImageView favouriteIcon = holder.getFavouriteIcon();
                if (action.equalsIgnoreCase("add")) {
                    favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    favouriteIcon.setVisibility(View.GONE);

                }
                // Only removals are reported to the listener, together with the bound position.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(pos);
                } else {

                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // A RefreshEvent is posted on the default EventBus after every change, so its
                // subscribers learn of the update.
                EventBus.getDefault().post(new RefreshEvent());

                // The cloud copy is sent only when all three conditions hold: remote config's
                // cloud_recent_fav is the string "true", a connection is set, and streamType was
                // filled, which happens only for movies and series.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    postCloudRecentFav();
                } else
                    Log.e(TAG, "favouriteTask: error");
            }
        }.execute();

    }

    /**
     * Only onError and onSuccess act, and both reset the shared favourite fields so the next
     * change starts from empty values. The response body and stream are ignored and no extra
     * headers are supplied.
     */
    private final ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errorMsg, int errorCode) {
            Log.e(TAG, "onError: called");
            clearFavouriteState();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Builds a multipart form from the connection details and the fields stored by
            // updateFavourite. Stream and series ids get a "favorite_" prefix, and series_id is
            // sent empty whenever seriesId is empty. reqtype is "del" after a removal and "add"
            // after an addition. Example: when a series is added, isVodFavouriteTask is false and
            // isSeriesFavourite is true, so !true is false and the result is "add".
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
                    .addFormDataPart("reqtype", (isVodFavouriteTask ? !isVodFavourite : !isSeriesFavourite) ? "del" : "add")
                    .build();

        }


        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            clearFavouriteState();
        }
    };

    /**
     * Returns every field the favourite request reads to its initial value.
     */
    private void clearFavouriteState() {
        isVodFavouriteTask = false;
        isSeriesFavourite = false;
        isVodFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Width is the screen width minus the margin, split evenly across the columns, and height
     * keeps a 154:231 (2:3) poster ratio. Example: a 1920 px screen, a 30 dp margin worth 45 px
     * and 6 columns give (1920 - 45) / 6 = 312 px wide and 312 * 231 / 154 = 468 px tall. Integer
     * division drops fractions at each step, and numColumns of zero throws ArithmeticException.
     */
    public void resizeItemView(View view, int numColumns, int itemMarginStart) {
        int itemWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(itemMarginStart)) / numColumns, itemHeight = (itemWidth * 231) / 154;
        view.getLayoutParams().width = itemWidth;
        view.getLayoutParams().height = itemHeight;
    }

    private void postCloudRecentFav() {
        // The NetworkTask takes the cloud URL from remote config and relies on favouriteCallback
        // for its request body and its result.
        String url = remoteConfig.getCloud_recent_fav_url();
        new NetworkTask(context, 11111, url, null, favouriteCallback).execute();
    }

    /**
     * Looks up the card's child views once, when the holder is created, and exposes through
     * getters the ones the adapter changes on each bind.
     */
    public class VodSeriesViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mediaImage;
        private final TextView titleView;
        private final TextView descriptionView;
        private final LinearLayout bottomLayout;
        private final View vodFrame;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final FrameLayout watchedFrame;
        private final View bottomView;

        @TargetApi(21)
        public VodSeriesViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.text_name);
            descriptionView = v.findViewById(R.id.text_description);
            bottomLayout = v.findViewById(R.id.linear_bottom);
            mediaImage = v.findViewById(R.id.media_image);
            vodFrame = v.findViewById(R.id.frame_vod);
            favouriteIcon = v.findViewById(R.id.img_favourite);
            lockIcon = v.findViewById(R.id.img_lock);
            watchedFrame = v.findViewById(R.id.flwatched);
            bottomView = v.findViewById(R.id.rl_bottomview);
            PlayerLauncher.isLargeScreen(context);
            // Marking the holder as not recyclable stops RecyclerView from reusing it for other
            // items, so per-card settings such as scale type, alpha and focus scale never carry
            // over.
            setIsRecyclable(false);
        }

        public View getBottomView() {
            return bottomView;
        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public FrameLayout getWatchedFrame() {
            return watchedFrame;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }
    }

}
