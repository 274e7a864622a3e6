/*
 * Checks the dashboard screen opened for one saved playlist. Two playlists each get a movie row.
 * The dashboard is started with the first one, and the test waits for the first fragment's grid to
 * show only that playlist's movie. It then clicks each menu entry and checks which activity is
 * started and with which connection.
 */
package com.ixsalin.iptv.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.socialmaster.purple.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DashBoardActivityTest extends AppTestCase {

    /** The dashboard shows its connection's movies and opens Movies, Series, Recent and the reminder list. */
    @Test
    public void showsTheConnectionsMoviesAndOpensItsScreens() {
        ConnectionInfoModel home = savedConnection("Home", "http://127.0.0.1:1");
        ConnectionInfoModel other = savedConnection("Other", "http://127.0.0.1:2");
        insert("movies", "connection_id", home.getId(), "num", 1, "name", "Alpha", "stream_id", "11");
        // Same num but another connection, so the single grid row proves that movies are filtered
        // by connection.
        insert("movies", "connection_id", other.getId(), "num", 1, "name", "Elsewhere", "stream_id", "99");
        // The playlist travels as the `connectionInfoModel` extra, the same key `assertOpens`
        // reads from started intents.
        Intent intent = new Intent(context(), DashBoardActivity.class).putExtra("connectionInfoModel", home);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        DashboardFourteenFragment fragment = (DashboardFourteenFragment) dashboard.currentFragment;
        // The grid fills later, not during setup, so the main looper is idled until the adapter
        // exists and exactly one child is laid out.
        waitFor(() -> fragment.adapter != null && fragment.binding.vodSeriesGrid.getChildCount() == 1);
        assertEquals(1, fragment.adapter.getItemCount());
        TextView title = fragment.binding.vodSeriesGrid.getChildAt(0).findViewById(R.id.text_name);
        assertEquals("Alpha", title.getText().toString());

        // Each call takes the next started activity from the application's queue, so the clicks
        // must be checked in this order, one start per click.
        assertOpens(fragment.binding.moviesLayout, MovieSeriesActivity.class, "movie", home);
        assertOpens(fragment.binding.seriesLayout, MovieSeriesActivity.class, "series", home);
        assertOpens(fragment.binding.recentLayout, UniversalSearchHistoryLiveActivity.class, "universal_history", home);
        // A null media type skips the extra check for screens that are not told a media type.
        assertOpens(fragment.binding.reminderList, RecordingActivity.class, null, home);
    }

    private static void assertOpens(View entry, Class<?> screen, String mediaType, ConnectionInfoModel connection) {
        entry.performClick();
        // `getNextStartedActivity` removes the intent from the queue and returns null if the click
        // started nothing, which then fails on the next line.
        Intent started = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (mediaType != null) {
            assertEquals(mediaType, started.getStringExtra("media_type"));
        }
        // Only the id is compared, enough to show which saved playlist was handed on.
        assertEquals(connection.getId(), started.<ConnectionInfoModel>getParcelableExtra("connectionInfoModel").getId());
    }
}
