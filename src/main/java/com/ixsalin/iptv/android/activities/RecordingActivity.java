/*
 * Loads a playlist's reminders on a background thread and sorts each one into one of five lists,
 * by comparing its start and end with the current time and with the next two midnights. It then
 * shows the lists through a sectioned adapter. The lists are filled once, when the activity is
 * created. When the adapter reports a change, showSections builds a new adapter over the same list
 * objects without reading the database again.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.socialmaster.purple.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.vod.RecordingMultiAdapter;
import tasks.BackgroundTask;

/**
 * The reminders of the playlist in the "connectionInfoModel" extra, in sections: currently
 * running, today, tomorrow, future and ended.
 */
public class RecordingActivity extends AppCompatActivity implements RecordingMultiAdapter.DataChangeListener {
    /**
     * One section placeholder is created for each entry, in this order, and passed to the adapter.
     */
    public static final int[] SECTION_TYPES = {99, 100, 101, 102, 103};
    public ConnectionInfoModel connectionInfoModel;
    public RecyclerView sectionList;
    public final List<LiveChannelModelforsc> currentList = new ArrayList<>();
    public final List<LiveChannelModelforsc> todayList = new ArrayList<>();
    public final List<LiveChannelModelforsc> tomorrowList = new ArrayList<>();
    public final List<LiveChannelModelforsc> futureList = new ArrayList<>();
    public final List<LiveChannelModelforsc> endedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        sectionList = new RecyclerView(this);
        sectionList.setBackgroundResource(R.color.background);
        sectionList.setLayoutManager(new LinearLayoutManager(this));
        setContentView(sectionList);
        loadReminders();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadReminders() {
        new BackgroundTask<Void, List<LiveChannelModelforsc>>() {
            @Override
            public List<LiveChannelModelforsc> doInBackground(Void... voids) {
                // Reminders arrive ordered by start time, and each list keeps that order.
                return AppDatabase.getInstance(RecordingActivity.this).getReminders(connectionInfoModel.getId());
            }

            @Override
            public void onPostExecute(List<LiveChannelModelforsc> reminders) {
                // The boundaries are computed once for the whole batch, so every reminder is
                // judged against the same instant.
                long now = System.currentTimeMillis();
                long tomorrow = startOfDay(now, 1);
                long dayAfter = startOfDay(now, 2);
                for (LiveChannelModelforsc reminder : reminders) {
                    // The checks run in order, and the first match wins. With now at 10:00, a
                    // reminder from 09:00 to 11:00 is current, one starting at 23:30 today goes to
                    // today, and one starting at midnight tonight goes to tomorrow. One that ends
                    // exactly at 10:00 counts as ended.
                    if (reminder.getEnd_time() <= now) {
                        endedList.add(reminder);
                    } else if (reminder.getStart_time() <= now) {
                        currentList.add(reminder);
                    } else if (reminder.getStart_time() < tomorrow) {
                        todayList.add(reminder);
                    } else if (reminder.getStart_time() < dayAfter) {
                        tomorrowList.add(reminder);
                    } else {
                        futureList.add(reminder);
                    }
                }
                showSections();
            }
        }.execute();
    }

    /**
     * A new adapter builds every section again from the current lists.
     */
    private void showSections() {
        ArrayList<BaseFakeModel> sections = new ArrayList<>();
        for (int type : SECTION_TYPES) {
            sections.add(new BaseFakeModel(type));
        }
        sectionList.setAdapter(new RecordingMultiAdapter(connectionInfoModel, sections, endedList, futureList, todayList,
                tomorrowList, currentList, this, this));
    }

    /**
     * Uses the device's default time zone. A time of 14:20 with daysAhead 1 gives the midnight
     * that starts the next day, and with daysAhead 2 the midnight after that. Adding to
     * DAY_OF_MONTH carries over the ends of months and years.
     */
    private static long startOfDay(long time, int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onDataChanged() {
        showSections();
    }
}
