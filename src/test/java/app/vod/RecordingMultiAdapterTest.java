/*
 * Robolectric tests for the reminder screen of RecordingActivity. Each test seeds rows into the
 * reminders table for one saved connection, opens the activity with that connection as an extra,
 * and reads titles, counts, rows and visibility from the five ReminderLayout sections. As the
 * assertions show, positions 0 to 4 hold running, today, tomorrow, future and ended reminders. Row
 * options are driven through each section's popup window, and deletes are checked against the
 * database, the AlarmManager shadow and toasts. All seeded times derive from one `now` taken in
 * setUp, so they are consistent with dayStart.
 */
package app.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.vod.RecordingMultiAdapter.ReminderLayout;

import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.activities.RecordingActivity;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.services.MyIntentService;
import com.socialmaster.purple.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneId;

/**
 * A 2000dp-tall screen keeps all five sections and their rows laid out at once;
 * findViewHolderForAdapterPosition only finds attached holders, so on a shorter screen the section
 * and row lookups could come back null.
 */
@Config(qualifiers = "h2000dp")
public class RecordingMultiAdapterTest extends AppTestCase {
    /**
     * One hour in milliseconds, 60 * 60 * 1000.
     */
    private static final long HOUR = 3_600_000L;
    private ConnectionInfoModel connection;
    private long now;

    @Before
    public void setUp() {
        connection = savedConnection("Home", "http://tv.test:8080/");
        now = System.currentTimeMillis();
    }

    /** Each section shows its title, count and rows of this playlist's reminders, or its empty text. */
    @Test
    public void sectionsShowTheirRemindersOrEmptyText() {
        // News spans now, so it is running; Old ended two hours ago; Later is tomorrow at noon;
        // Far and Far2 start three and four days ahead. Nothing falls later today, so Today must
        // show its empty text.
        reminder("News", "11", now - HOUR, now + HOUR);
        reminder("Old", "12", now - 3 * HOUR, now - 2 * HOUR);
        reminder("Later", "13", dayStart(1) + 12 * HOUR, dayStart(1) + 13 * HOUR);
        reminder("Far", "14", dayStart(3), dayStart(3) + HOUR);
        reminder("Far2", "15", dayStart(4), dayStart(4) + HOUR);
        // This reminder belongs to a different connection id, so it must appear in no section even
        // though it is running now.
        insert("reminders", "connection_id", connection.getId() + 1, "name", "Other", "start_time", now - HOUR, "end_time", now + HOUR);
        RecordingActivity activity = open();

        assertSection(section(activity, 0), "Currently Running Reminder", "1 Reminders", "News");
        // The programme line comes from programme_title, which reminder() sets to the name plus "
        // show".
        assertEquals("News show", row(section(activity, 0), 0).programme.getText().toString());
        assertEmpty(section(activity, 1), "Today", "No Reminder found for Today");
        assertSection(section(activity, 2), "Tomorrow", "1 Reminders", "Later");
        assertSection(section(activity, 3), "Future", "2 Reminders", "Far", "Far2");
        assertSection(section(activity, 4), "Reminded and Ended", "1 Reminders", "Old");
    }

    /** Without reminders every section shows its empty text and the future section hides. */
    @Test
    public void emptySectionsShowEmptyTextAndFutureHides() {
        RecordingActivity activity = open();

        assertEmpty(section(activity, 0), "Currently Running Reminder", "No Reminder found for Current");
        assertEmpty(section(activity, 2), "Tomorrow", "No Reminder found for Tomorrow");
        assertEmpty(section(activity, 4), "Reminded and Ended", "No Reminder Found");
        // Unlike the other sections, an empty future section hides its title, count and grid
        // instead of showing empty text.
        ReminderLayout future = section(activity, 3);
        assertEquals(View.GONE, future.titleView.getVisibility());
        assertEquals(View.GONE, future.countView.getVisibility());
        assertEquals(View.GONE, future.gridView.getVisibility());
    }

    /** Clicking a running reminder plays its channel; a reminder not yet running opens nothing. */
    @Test
    public void clickingRunningReminderPlaysItsChannel() {
        reminder("News", "11", now - HOUR, now + HOUR);
        reminder("Later", "13", dayStart(1) + 12 * HOUR, dayStart(1) + 13 * HOUR);
        RecordingActivity activity = open();

        // The tomorrow row is clicked first, so the null check proves that it queued no activity
        // before the running row's click is read.
        row(section(activity, 2), 0).itemView.performClick();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        row(section(activity, 0), 0).itemView.performClick();

        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), intent.getComponent().getClassName());
        RemainderTVActivity player = Robolectric.buildActivity(RemainderTVActivity.class, intent).setup().get();
        // The stream URL is built from the connection base URL, the live path, the credentials and
        // the stream id with a .ts suffix.
        assertEquals("http://tv.test:8080/live/user/pass/11.ts", player.streamUrl);
        assertEquals(player.streamUrl, shadowOf(player.videoView).getVideoURIString());
        assertEquals("News", player.channelName.getText().toString());
    }

    /** Delete, confirmed, removes the row, the stored reminder and its alarm, toasts and rebuilds the sections. */
    @Test
    public void confirmedDeleteRemovesReminderAndAlarm() {
        reminder("Later", "13", dayStart(1) + 12 * HOUR, dayStart(1) + 13 * HOUR);
        // The returned row id doubles as the alarm's request code, so the delete can find and
        // cancel this exact PendingIntent.
        long uid = reminder("Later2", "14", dayStart(1) + 14 * HOUR, dayStart(1) + 15 * HOUR);
        AlarmManager alarms = context().getSystemService(AlarmManager.class);
        alarms.set(AlarmManager.RTC_WAKEUP, dayStart(1) + 14 * HOUR, alarm(uid));
        RecordingActivity activity = open();
        ReminderLayout tomorrow = section(activity, 2);

        // Tomorrow's rows are Later then Later2, so row 1 is Later2; the asserts after the delete
        // show Later left behind.
        choose(tomorrow, 1, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Reminder Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The old layout's adapter has already shrunk before the activity rebuilds the section
        // list.
        assertEquals(1, tomorrow.adapter.getItemCount());
        assertEquals(1, db().getReminders(connection.getId()).size());
        assertEquals("Later", db().getReminders(connection.getId()).get(0).getName());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // A different ReminderLayout at position 2 proves that the section list was rebuilt, not
        // just updated in place.
        waitFor(() -> activity.sectionList.getChildCount() == 5 && section(activity, 2) != tomorrow);
        assertSection(section(activity, 2), "Tomorrow", "1 Reminders", "Later");
    }

    /** Close, or Cancel in the dialog, removes nothing. */
    @Test
    public void closeOrCancelRemovesNothing() {
        long uid = reminder("Old", "12", now - 3 * HOUR, now - 2 * HOUR);
        AlarmManager alarms = context().getSystemService(AlarmManager.class);
        // The alarm time is independent of the reminder; it only has to exist so its survival can
        // be checked.
        alarms.set(AlarmManager.RTC_WAKEUP, now + HOUR, alarm(uid));
        RecordingActivity activity = open();
        ReminderLayout ended = section(activity, 4);

        // Close only dismisses the popup, so no confirmation dialog may exist afterwards.
        choose(ended, 0, "Close");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        choose(ended, 0, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertEquals(1, ended.adapter.getItemCount());
        assertEquals(1, db().getReminders(connection.getId()).size());
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        // No toast proves that the removal path never ran.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("1 Reminders", section(activity, 4).countView.getText().toString());
    }

    /**
     * Opens the screen for the saved connection and waits until all five sections are laid out
     * before any lookup.
     */
    private RecordingActivity open() {
        Intent intent = new Intent(context(), RecordingActivity.class).putExtra("connectionInfoModel", connection);
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        waitFor(() -> activity.sectionList.getChildCount() == 5);
        return activity;
    }

    /**
     * Inserts a reminder for the current connection and returns the new row id that insert
     * reports.
     */
    private long reminder(String name, String stream, long start, long end) {
        return insert("reminders", "connection_id", connection.getId(), "name", name, "stream_id", stream,
                "programme_title", name + " show", "start_time", start, "end_time", end);
    }

    /**
     * Local midnight daysAhead days after today in the system zone; with daysAhead 1, adding 12 *
     * HOUR gives tomorrow at noon local time.
     */
    private long dayStart(int daysAhead) {
        return Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(daysAhead)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Builds the broadcast PendingIntent that the delete is expected to cancel, using the uid as
     * its int request code.
     */
    private static PendingIntent alarm(long uid) {
        return PendingIntent.getBroadcast(context(), (int) uid, new Intent(context(), MyIntentService.class), PendingIntent.FLAG_MUTABLE);
    }

    private static ReminderLayout section(RecordingActivity activity, int position) {
        return (ReminderLayout) activity.sectionList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ReminderAdapter.ReminderViewHolder row(ReminderLayout section, int position) {
        return (ReminderAdapter.ReminderViewHolder) section.gridView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Long-clicks a row and clicks the popup entry whose text matches; the screen offers exactly
     * two entries, Delete and Close, so only those two are scanned. It then waits for the popup to
     * close.
     */
    private static void choose(ReminderLayout section, int row, String option) {
        row(section, row).itemView.performLongClick();
        RecyclerView options = section.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        waitFor(() -> options.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            PopupMenuAdapter.PopupViewHolder holder = (PopupMenuAdapter.PopupViewHolder) options.findViewHolderForAdapterPosition(i);
            if (holder.optionText.getText().toString().equals(option)) {
                holder.itemView.performClick();
            }
        }
        waitFor(() -> !section.popupWindow.isShowing());
    }

    /**
     * Checks a filled section: visible grid, hidden empty text, and row channel names in the given
     * order.
     */
    private static void assertSection(ReminderLayout section, String title, String count, String... names) {
        assertEquals(title, section.titleView.getText().toString());
        assertEquals(count, section.countView.getText().toString());
        assertEquals(View.VISIBLE, section.gridView.getVisibility());
        assertEquals(View.GONE, section.emptyView.getVisibility());
        assertEquals(names.length, section.gridView.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], row(section, i).channelName.getText().toString());
        }
    }

    /**
     * Checks an empty section: zero count, hidden grid and the given empty text.
     */
    private static void assertEmpty(ReminderLayout section, String title, String empty) {
        assertEquals(title, section.titleView.getText().toString());
        assertEquals("0 Reminders", section.countView.getText().toString());
        assertEquals(View.GONE, section.gridView.getVisibility());
        assertEquals(View.VISIBLE, section.emptyView.getVisibility());
        assertEquals(empty, section.emptyView.getText().toString());
    }
}
