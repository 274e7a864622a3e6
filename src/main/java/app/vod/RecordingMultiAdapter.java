/*
 * Shows a list of reminder sections, one row per entry in items, where each entry's view type
 * picks which of five reminder lists the row displays: currently running, today, tomorrow, future
 * or ended. Each row is a ReminderLayout that fills itself once, when the holder is created, with
 * a title, a count and either an empty-state message or a nested ReminderAdapter over its list. A
 * long press on a reminder opens a popup with delete and close. Delete asks for confirmation,
 * removes the reminder from that shared list in place and refreshes the nested adapter. It then
 * notifies the DataChangeListener, and finally deletes the database row in the background before
 * cancelling the matching alarm on the main thread.
 */
package app.vod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.DialogHelper;
import tasks.BackgroundTask;

import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.ViewWrapper;
import com.ixsalin.iptv.android.services.MyIntentService;
import com.socialmaster.purple.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter whose rows are whole sections, each with its own nested list of reminders.
 */
public class RecordingMultiAdapter extends RecyclerView.Adapter {
    public int defaultItemHeight = 150;
    public Context context;

    public static final String TAG = "RecordingMultiAdapter";



    /**
     * Set once in the constructor from the activity's default display metrics, in pixels.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Each entry's getViewType decides which section a row renders, and the row count equals its
     * size.
     */
    public ArrayList<BaseFakeModel> items;
    public ConnectionInfoModel connectionInfo;


    /**
     * Called after a reminder is removed so the owner can react. It may be null, and callers check
     * before use.
     */
    public DataChangeListener listener;

    /**
     * Section rows hand these same list objects to their nested adapters, and deleting removes
     * entries from them in place, so the caller sees the removals too.
     */
    public List<LiveChannelModelforsc> currentList;
    public List<LiveChannelModelforsc> todayList;
    public List<LiveChannelModelforsc> tomorrowList;
    public List<LiveChannelModelforsc> futureList;
    public List<LiveChannelModelforsc> endedList;

    /**
     * Callback fired once per confirmed deletion, after the item has been taken out of its list
     * and before the database delete has finished.
     */
    public interface DataChangeListener {
        void onDataChanged();
    }


    /**
     * The context is cast to Activity to read display metrics, so passing any other Context throws
     * ClassCastException here.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfo, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> endedList, List<LiveChannelModelforsc> futureList, List<LiveChannelModelforsc> todayList, List<LiveChannelModelforsc> tomorrowList, List<LiveChannelModelforsc> currentList, Context context, DataChangeListener listener) {
        this.connectionInfo = connectionInfo;
        this.items = items;
        this.endedList = endedList;
        this.futureList = futureList;
        this.todayList = todayList;
        this.tomorrowList = tomorrowList;
        this.currentList = currentList;
        this.context = context;
        this.listener = listener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = displayMetrics.widthPixels;
    }


    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    /**
     * Values 99 to 103 select the current, today, tomorrow, future and ended sections in
     * ReminderLayout. Any other value yields an empty FrameLayout.
     */
    @Override
    public int getItemViewType(int position) {

        Log.e(TAG, "getItemViewType:qqq " + items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa " + position);

        return items.get(position).getViewType();
    }


    /**
     * Section content is built in the ReminderLayout constructor, so binding only casts and logs.
     * The cast holds because onCreateViewHolder always wraps a ReminderLayout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        ReminderLayout view = (ReminderLayout) holder.itemView;

        Log.e(TAG, "onBindViewHolder: listPosition" + listPosition);

        if (holder.getItemViewType() == 333) {
        } else if (holder.getItemViewType() == 222) {
        } else {
        }
    }

    /**
     * Building the section here, not in onBindViewHolder, means a row reflects its list through
     * the nested adapter it created at this point.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new ViewWrapper(new ReminderLayout(this, context, viewType));
    }

    /**
     * One section row: it inflates the shared recording layout and wires a nested vertical list of
     * reminders with click, long-press and selection handlers.
     */
    public class ReminderLayout extends FrameLayout {

        public TextView titleView;
        public TextView countView;
        public VerticalGridView gridView;
        public TextView emptyView;
        public LinearLayout container;

        /**
         * At most one popup per row is kept: showPopupMenu dismisses the previous one before
         * creating a new one.
         */
        public PopupWindow popupWindow;
        public ReminderAdapter adapter;
        /**
         * Position of the child that last gained selection in the nested grid, updated by the
         * selection listener.
         */
        public int selectedPosition;

        /**
         * The view type picks the section: 99 current, 100 today, 101 tomorrow, 102 future, 103
         * ended. Each case inflates the same layout and differs only in list, title and empty
         * text.
         */
        public ReminderLayout(@NonNull RecordingMultiAdapter parentAdapter, Context context, int viewType) {
            super(context);

            switch (viewType) {

                case 99:

                    View.inflate(context, R.layout.layoutrecording, this);
                    container = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    countView.setText(currentList.size() + " Reminders");
                    titleView.setText("Currently Running Reminder");

                    // An empty list shows the message and hides the grid. Otherwise the grid is
                    // shown and given a new nested adapter.
                    if (currentList == null || currentList.isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        emptyView.setText("No Reminder found for Current");
                        gridView.setVisibility(GONE);

                    }else{
                        emptyView.setVisibility(GONE);
                        gridView.setVisibility(VISIBLE);

                        // Only this current section opens the player on click. The click handlers
                        // of the other sections do nothing.
                        adapter = new ReminderAdapter(context, currentList, new ReminderAdapter.ItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                List<LiveChannelModelforsc> list = getOuter().currentList;
                                openPlayer(list, holder, position);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                LiveChannelModelforsc item = currentList.get(position);
                                View anchorView = holder.itemView;

                                if (anchorView != null) {
                                    // Passing the same list the nested adapter shows means a
                                    // delete removes the row from both at once.
                                    showPopupMenu(anchorView, getOuter().currentList, position, adapter);
                                }
                            }
                        });
                        // Tracks focus movement in the nested grid so selectedPosition follows the
                        // highlighted reminder.
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });

                        // Reminders are laid out as a single vertical column.
                        gridView.setLayoutManager(new LinearLayoutManager(context));
                        gridView.setAdapter(adapter);                    }

                    break;
                case 100:


                    View.inflate(context, R.layout.layoutrecording, this);
                    container = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);

                    // Today section: same flow as the current one, except that clicking a reminder
                    // has no effect.
                    countView.setText(todayList.size() + " Reminders");
                    titleView.setText("Today");

                    if (todayList == null || todayList.isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        emptyView.setText("No Reminder found for Today");
                        gridView.setVisibility(GONE);

                    }else{
                        emptyView.setVisibility(GONE);
                        gridView.setVisibility(VISIBLE);
                        // Long press is the only action here, opening the delete/close popup.
                        adapter = new ReminderAdapter(context, todayList, new ReminderAdapter.ItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                LiveChannelModelforsc item = todayList.get(position);
                                View anchorView = holder.itemView;

                                if (anchorView != null) {
                                    showPopupMenu(anchorView, getOuter().todayList, position, adapter);
                                }
                            }
                        });

                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(context));
                        gridView.setAdapter(adapter);
                    }

                    break;

                case 101:

                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    // Tomorrow section: count and title are set before the empty check, so they
                    // show even when the list is empty.
                    countView.setText(tomorrowList.size() + " Reminders");
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText("Tomorrow");
                    emptyView = findViewById(R.id.text_no_data);

                    if (tomorrowList == null || tomorrowList.isEmpty()) {
                        emptyView.setVisibility(VISIBLE);
                        gridView.setVisibility(GONE);
                        emptyView.setText("No Reminder found for Tomorrow");
                    }else{
                        emptyView.setVisibility(GONE);
                        gridView.setVisibility(VISIBLE);

                        // Nested adapter over tomorrowList; clicks are ignored and long press
                        // opens the popup.
                        adapter = new ReminderAdapter(context, tomorrowList, new ReminderAdapter.ItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                LiveChannelModelforsc item = tomorrowList.get(position);
                                View anchorView = holder.itemView;

                                if (anchorView != null) {
                                    showPopupMenu(anchorView, getOuter().tomorrowList, position, adapter);
                                }
                            }
                        });
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(context));
                        gridView.setAdapter(adapter);
                    }


                    break;
                case 102:


                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    gridView = findViewById(R.id.recyclerView);
                    emptyView = findViewById(R.id.text_no_data);


                    // Future differs from the other sections: an empty list hides the grid, title
                    // and count, and sets no empty-state text.
                    if (futureList == null || futureList.isEmpty()) {
                        gridView.setVisibility(GONE);
                        titleView.setVisibility(GONE);
                        countView.setVisibility(GONE);
                    } else{
                        // Title and count are filled only when there are future reminders.
                        countView.setText(futureList.size() + " Reminders");
                        titleView.setText("Future");
                        emptyView.setVisibility(GONE);

                        // Nested adapter over futureList, wired like the other non-current
                        // sections.
                        adapter = new ReminderAdapter(context, futureList, new ReminderAdapter.ItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                LiveChannelModelforsc item = futureList.get(position);
                                View anchorView = holder.itemView;

                                if (anchorView != null) {
                                    showPopupMenu(anchorView, getOuter().futureList, position, adapter);
                                }
                            }
                        });

                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });



                        gridView.setLayoutManager(new LinearLayoutManager(context));
                        gridView.setAdapter(adapter);
                    }


                    break;
                case 103:


                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);
                    // Ended section, showing reminders whose time has passed; same empty/non-empty
                    // split as today and tomorrow.
                    countView.setText(endedList.size() + " Reminders");
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText("Reminded and Ended");
                    emptyView = findViewById(R.id.text_no_data);



                    if (endedList == null || endedList.isEmpty()) {

                        emptyView.setVisibility(VISIBLE);
                        gridView.setVisibility(GONE);
                        emptyView.setText("No Reminder Found");
                    }else{
                        emptyView.setVisibility(GONE);

                        gridView.setVisibility(VISIBLE);
                        // Nested adapter over endedList; long press still allows deleting ended
                        // reminders.
                        adapter = new ReminderAdapter(context, endedList, new ReminderAdapter.ItemActionListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                LiveChannelModelforsc item = endedList.get(position);
                                View anchorView = holder.itemView;

                                if (anchorView != null) {
                                    showPopupMenu(anchorView, getOuter().endedList, position, adapter);
                                }
                            }
                        });

                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });

                        gridView.setLayoutManager(new LinearLayoutManager(context));
                        gridView.setAdapter(adapter);                    }


                    break;

            }


        }


        /**
         * Starts RemainderTVActivity in full-screen live mode for the chosen reminder's channel.
         * It passes the connection info, the group name "all" and the model itself as extras.
         */
        public final void openPlayer(List<LiveChannelModelforsc> list, RecyclerView.ViewHolder holder, int position) {
            LiveChannelModelforsc model = list.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", model);
            context.startActivity(intent);
        }

        /**
         * Builds a small popup list with two options, delete and close, anchored to the
         * long-pressed row. The popup is focusable, so it takes key focus on a TV remote while
         * open.
         */
        public final void showPopupMenu(View anchorView, List<LiveChannelModelforsc> list, int position, ReminderAdapter adapter) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.layout_popup, null);
            RecyclerView recyclerPopup = popupView.findViewById(R.id.recycler_popup);
            recyclerPopup.setLayoutManager(new LinearLayoutManager(context));
            // Width comes from the popup_dialog_width dimension and height wraps the two options.
            popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            final LiveChannelModelforsc model = list.get(position);
            ArrayList<String> options = new ArrayList<>();
            options.add(context.getString(R.string.str_delete));
            options.add(context.getString(R.string.popup_close));

            PopupMenuAdapter popupAdapter = new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupItemClickListener() {
                @Override
                public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int optionPosition) {
                    // The choice is matched by its label text. Delete starts confirmation, and
                    // every choice, close included, dismisses the popup.
                    String action = options.get(optionPosition);
                    if (action.equals(context.getString(R.string.str_delete))) {

                        // An empty name is passed, so the confirmation dialog names no reminder.
                        confirmDelete("", list, position, adapter);
                    }
                    popupWindow.dismiss();
                }
            });

            recyclerPopup.setAdapter(popupAdapter);
            if (popupWindow != null && anchorView != null) {
                // The x offset shifts the popup right by half the anchor width, and the negative y
                // offset lifts it by the anchor height. Example: an anchor 200 by 80 pixels gives
                // offsets 100 and -80, so the popup's top lines up with the row's top, starting at
                // its middle.
                popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight());
            }
        }

        /**
         * position was captured at long-press time and is read only after the user confirms, so it
         * indexes the list as it is at that moment.
         */
        public final void confirmDelete(String name, final List<LiveChannelModelforsc> list, final int position, ReminderAdapter adapter) {
            DialogHelper.showDeleteConfirmation(context, name, dialog -> {
                // The item is read before removal so cancelReminder still has the model and its
                // uid after the list entry is gone.
                final LiveChannelModelforsc item = list.get(position);
                // The list is changed only when an adapter is given. The database cancel and the
                // listener run either way.
                if (adapter != null) {
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
                cancelReminder(item);
                if (listener != null) {
                    listener.onDataChanged();
                }
                if (list.size() == 0) {
                }
            });
        }

        /**
         * Deletes the stored reminder off the main thread, then, back on the main thread, cancels
         * its alarm and shows a toast.
         */
        @SuppressLint("StaticFieldLeak")
        public final void cancelReminder(final LiveChannelModelforsc item) {
            if (item != null) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        // The reminder is identified by its uid, which is also the request code of
                        // the alarm's PendingIntent below.
                        AppDatabase.getInstance(context).deleteReminder(item.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // AlarmManager.cancel removes alarms whose PendingIntent matches this one
                        // by request code and by intent component, action and data, with extras
                        // ignored. So only the uid-derived request code and the target class need
                        // to line up.
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, MyIntentService.class);
                        PendingIntent pendingIntent;
                        // From Android 12 (API 31, S) a PendingIntent must state its mutability,
                        // so FLAG_MUTABLE is given there and FLAG_UPDATE_CURRENT on older
                        // releases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            pendingIntent = PendingIntent.getBroadcast(context, (int) item.getUid(), intent, PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, (int) item.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        if (pendingIntent != null) {
                            alarmManager.cancel(pendingIntent);
                        }
                        // Shown after the database delete has completed, since onPostExecute runs
                        // only after doInBackground returns.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                    }
                }.execute();
            }
        }


    }


    /**
     * Returns the enclosing adapter; the inner listeners use it to reach the section list fields.
     */
    private RecordingMultiAdapter getOuter() {
        return RecordingMultiAdapter.this;
    }

}
