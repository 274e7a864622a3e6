/*
 * Shared Robolectric base for the app's tests. It hands out the application context, the
 * `AppDatabase` singleton and the app's `SharedPreferences`, plus helpers to insert raw rows, save
 * a playlist and poll for a condition. Tests fill the database through `db()`, which goes through
 * `AppDatabase.getInstance`. After each test the teardown closes that instance and clears it along
 * with other static fields the screens set, so nothing carries from one test into the next.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.utils.PrefManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import common.CastManager;

/**
 * Base of the app's tests: the app's own singletons are reset after each test, and background
 * tasks are awaited by running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetAppState() throws Exception {
        // The singleton's field is read and cleared by reflection, not through an `AppDatabase`
        // method.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        // The value is null when the test never called `db()`; otherwise it is closed before the
        // reference is dropped, so the open database is released.
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        // Static fields that screens under test may assign are cleared too, so a cast session,
        // connection or image URL from one test is not seen by the next.
        CastManager.castSession = null;
        DashBoardActivity.connectionInfoModel = null;
        MovieSeriesDetailFragment.seriesImageUrl = null;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static AppDatabase db() {
        return AppDatabase.getInstance(context());
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper until the condition holds, while background tasks finish.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time in total, measured across all looper idles and sleeps.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling the main looper runs every callback posted to it so far, which is where
            // results handed back to the UI thread take effect; the condition is checked after
            // each idle.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // `fail` throws `AssertionError`, which ends the loop.
                fail("condition not reached in time");
            }
            try {
                // A short sleep between idles gives other threads time to post their next
                // callback.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Inserts a row; the arguments are column, value pairs.
     */
    protected static long insert(String table, Object... columnValues) {
        ContentValues values = new ContentValues();
        // Arguments are read two at a time, so an odd count throws
        // `ArrayIndexOutOfBoundsException`, and each key must be a `String`.
        for (int i = 0; i < columnValues.length; i += 2) {
            Object value = columnValues[i + 1];
            // `Boolean` is checked before `Number`. Every `Number` is stored as a long, so
            // `Integer` 1 becomes 1L. Any other value is cast to `String`, so another type throws
            // `ClassCastException`, and null is stored as null.
            if (value instanceof Boolean) {
                values.put((String) columnValues[i], (Boolean) value);
            } else if (value instanceof Number) {
                values.put((String) columnValues[i], ((Number) value).longValue());
            } else {
                values.put((String) columnValues[i], (String) value);
            }
        }
        // Returns the new row id from `SQLiteDatabase.insert`, or -1 if the insert fails.
        return db().getWritableDatabase().insert(table, null, values);
    }

    /**
     * Saves a playlist on the given server and returns it with its row id.
     */
    protected static ConnectionInfoModel savedConnection(String name, String url) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(name);
        connection.setDomain_url(url);
        connection.setUsername("user");
        connection.setPassword("pass");
        connection.setType("onestream");
        // The id comes from the value `insertConnection` returns, so callers can match later
        // queries and intents by `getId`.
        connection.setId(db().insertConnection(connection));
        return connection;
    }
}
