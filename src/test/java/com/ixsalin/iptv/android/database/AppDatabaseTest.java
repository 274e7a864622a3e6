/*
 * Tests `AppDatabase` queries against rows written either by its own insert methods or by raw
 * `insert` calls from `AppTestCase`. Each test sets up rows that differ from the target in one
 * key, such as connection, id or media type, then checks that a lookup, update or delete hits only
 * the intended row. `favourites` reads raw SQL results as connection:id strings, and `names` sorts
 * item names so result order does not matter.
 */
package com.ixsalin.iptv.android.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppDatabaseTest extends AppTestCase {

    @Test
    public void getConnectionIdFindsTheRowInsertConnectionWrote() {
        // Both playlists share the friendly name, so the lookup must also match the URL to tell
        // them apart.
        ConnectionInfoModel first = savedConnection("Home", "http://a");
        ConnectionInfoModel second = savedConnection("Home", "http://b");
        assertEquals(first.getId(), db().getConnectionId("Home", "http://a"));
        assertEquals(second.getId(), db().getConnectionId("Home", "http://b"));
        // An unknown name gives -1.
        assertEquals(-1, db().getConnectionId("Away", "http://a"));
    }

    /** A favourite change touches only the row of its own connection and id. */
    @Test
    public void favouriteChangeTouchesOnlyItsOwnRow() {
        // Each row differs from the target, connection 1 and id "7", in one key only: (1,"8") by
        // id and (2,"7") by connection.
        for (Object[] row : new Object[][]{{1, "7"}, {1, "8"}, {2, "7"}}) {
            insert("movies", "connection_id", row[0], "stream_id", row[1]);
            insert("series", "connection_id", row[0], "series_id", row[1]);
        }
        db().updateMovieFavourite(1, "7", true);
        db().updateSeriesFavourite(1, "7", true);
        // Exactly one row, "1:7", may be flagged in each table.
        assertEquals(Collections.singletonList("1:7"), favourites("SELECT connection_id, stream_id FROM movies WHERE favourite = 1"));
        assertEquals(Collections.singletonList("1:7"), favourites("SELECT connection_id, series_id FROM series WHERE favourite = 1"));
    }

    /** getRecent returns what addRecent recorded; deleteRecent needs connection, id and type to match. */
    @Test
    public void deleteRecentRemovesOnlyItsOwnRow() {
        insert("movies", "connection_id", 1, "stream_id", "7", "name", "m7");
        insert("movies", "connection_id", 1, "stream_id", "8", "name", "m8");
        insert("movies", "connection_id", 2, "stream_id", "7", "name", "other m7");
        insert("series", "connection_id", 1, "series_id", "7", "name", "s7");
        db().addRecent(1, "7", "movie");
        db().addRecent(1, "8", "movie");
        db().addRecent(1, "7", "series");
        db().addRecent(2, "7", "movie");
        // The repeated (1,"7","movie") entry still shows m7 only once in the expected list below.
        db().addRecent(1, "7", "movie");
        // Names come from the movies and series rows of the same connection: connection 2's stream
        // 7 resolves to "other m7", and series 7 of connection 1 to "s7".
        assertEquals(Arrays.asList("m7", "m8", "s7"), names(db().getRecent(1)));

        // Only the movie entry goes away; series 7 of connection 1 and movie 7 of connection 2
        // keep their records.
        db().deleteRecent(1, "7", "movie");
        assertEquals(Arrays.asList("m8", "s7"), names(db().getRecent(1)));
        assertEquals(Collections.singletonList("other m7"), names(db().getRecent(2)));
    }

    /** Clearing every profile and then flagging the new one, as the login does, leaves one default. */
    @Test
    public void loginLeavesASingleDefaultProfile() {
        // A and B are both flagged here, so two defaults exist until the loop below clears them.
        db().setDefaultProfile(savedConnection("A", "http://a"), true);
        db().setDefaultProfile(savedConnection("B", "http://b"), true);
        for (ConnectionInfoModel profile : db().getAllConnections()) {
            db().setDefaultProfile(profile, false);
        }
        ConnectionInfoModel added = savedConnection("C", "http://c");
        db().setDefaultProfile(added, true);
        List<String> defaults = new ArrayList<>();
        for (ConnectionInfoModel profile : db().getAllConnections()) {
            if (profile.isIs_default_login_profile()) {
                defaults.add(profile.getFriendly_name());
            }
        }
        assertEquals(Collections.singletonList("C"), defaults);
    }

    /**
     * The cursor is closed by try-with-resources, and each row becomes "connection_id:id" from its
     * first two columns.
     */
    private static List<String> favourites(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db().getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                rows.add(c.getLong(0) + ":" + c.getString(1));
            }
        }
        return rows;
    }

    private static List<String> names(List<BaseModel> items) {
        List<String> names = new ArrayList<>();
        for (BaseModel item : items) {
            // Anything that is not a `VodModel` is cast to `SeriesModel`, so a third kind of item
            // would throw `ClassCastException`.
            names.add(item instanceof VodModel ? ((VodModel) item).getName() : ((SeriesModel) item).getName());
        }
        Collections.sort(names);
        return names;
    }
}
