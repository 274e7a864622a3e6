/*
 * Keeps one shared SQLiteOpenHelper that creates eight tables on first open and offers insert,
 * query, update and delete helpers for them. Every table except connections and external_players
 * carries a connection_id, the row id of the connections table, which ties its rows to one
 * playlist. Booleans are stored as 1 or 0 and read back through flag, and text columns are read
 * through string. Each reader closes its cursor through try-with-resources before returning.
 */
package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store: playlists, their movies, series and episodes, recent items, external
 * players and reminders. Values always go in as parameters.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "app.db";
    private static AppDatabase instance;

    /**
     * Synchronized, so two threads opening the database at the same moment still share one
     * instance. The application context is kept so the shared instance does not hold on to an
     * Activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private AppDatabase(Context context) {
        // Version 1 with no cursor factory. The tables are created by onCreate the first time
        // getReadableDatabase or getWritableDatabase is called, not here.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, id is assigned by SQLite and never reused, so later playlists always
        // get larger ids; getConnectionId relies on this to find the latest one.
        db.execSQL("CREATE TABLE connections (id INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT, type TEXT,"
                + " domain_url TEXT, username TEXT, password TEXT, epg_mode TEXT, epg_offset TEXT,"
                + " group_channel_numbering TEXT, online INTEGER, expire_date INTEGER, one_stream INTEGER,"
                + " one_stream_token TEXT, is_default_login_profile INTEGER)");
        db.execSQL("CREATE TABLE xstream_user_info (connection_id INTEGER, user_name TEXT, account_status TEXT,"
                + " is_trial TEXT, active_connection TEXT, created_at TEXT, timezone TEXT, url TEXT, port TEXT,"
                + " https_port TEXT, server_protocol TEXT, rtmp_port TEXT, timestamp_now TEXT, time_now TEXT,"
                + " expiry_date TEXT)");
        // favourite and parental_control default to 0, so rows inserted without them read as
        // false.
        db.execSQL("CREATE TABLE movies (connection_id INTEGER, num INTEGER, name TEXT, stream_id TEXT,"
                + " stream_icon TEXT, added TEXT, category_name TEXT, container_extension TEXT, plot TEXT,"
                + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE series (connection_id INTEGER, num INTEGER, name TEXT, series_id TEXT,"
                + " stream_icon TEXT, last_modified TEXT, category_name TEXT, plot TEXT,"
                + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE episodes (connection_id INTEGER, series_id TEXT, id TEXT, title TEXT,"
                + " season INTEGER, movie_image TEXT, container_extension TEXT, watched INTEGER DEFAULT 0)");
        // Tracks watched items by id and type only; getRecent joins this table with movies and
        // series to get the full rows.
        db.execSQL("CREATE TABLE recent (connection_id INTEGER, stream_id TEXT, type TEXT, added_at INTEGER)");
        db.execSQL("CREATE TABLE external_players (player_name TEXT, player_package_name TEXT)");
        // uid is the primary key, so deleteReminder removes at most one row.
        db.execSQL("CREATE TABLE reminders (uid INTEGER PRIMARY KEY, connection_id INTEGER, name TEXT,"
                + " stream_id TEXT, programme_title TEXT, start_time INTEGER, end_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, which is also the playlist's id, or -1 when SQLite could not insert
     * the row. Boolean fields are stored as 1 or 0.
     */
    public long insertConnection(ConnectionInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("friendly_name", model.getFriendly_name());
        values.put("type", model.getType());
        values.put("domain_url", model.getDomain_url());
        values.put("username", model.getUsername());
        values.put("password", model.getPassword());
        values.put("epg_mode", model.getEpg_mode());
        values.put("epg_offset", model.getEpg_offset());
        values.put("group_channel_numbering", model.getGroup_channel_numbering());
        values.put("online", model.isOnline());
        values.put("expire_date", model.getExpire_date());
        values.put("one_stream", model.isOneStream());
        values.put("one_stream_token", model.getOneStreamToken());
        values.put("is_default_login_profile", model.isIs_default_login_profile());
        return getWritableDatabase().insert("connections", null, values);
    }

    public List<ConnectionInfoModel> getAllConnections() {
        List<ConnectionInfoModel> list = new ArrayList<>();
        // Ordered by id, so playlists come back in the order they were saved; an empty table gives
        // an empty list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM connections ORDER BY id", null)) {
            while (c.moveToNext()) {
                ConnectionInfoModel model = new ConnectionInfoModel();
                // The id is read from the table, so later updates that use model.getId() address
                // this row.
                model.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                model.setFriendly_name(string(c, "friendly_name"));
                model.setType(string(c, "type"));
                model.setDomain_url(string(c, "domain_url"));
                model.setUsername(string(c, "username"));
                model.setPassword(string(c, "password"));
                model.setEpg_mode(string(c, "epg_mode"));
                model.setEpg_offset(string(c, "epg_offset"));
                model.setGroup_channel_numbering(string(c, "group_channel_numbering"));
                model.setOnline(flag(c, "online"));
                model.setExpire_date(c.getLong(c.getColumnIndexOrThrow("expire_date")));
                model.setOneStream(flag(c, "one_stream"));
                model.setOneStreamToken(string(c, "one_stream_token"));
                model.setIs_default_login_profile(flag(c, "is_default_login_profile"));
                list.add(model);
            }
        }
        return list;
    }

    /**
     * The id of the latest playlist with this name and URL, or -1 when there is none.
     */
    public int getConnectionId(String friendlyName, String url) {
        // Both values must match exactly. With two saved playlists of the same name at the same
        // URL, with ids 3 and 7, this returns 7.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id FROM connections WHERE friendly_name = ? AND domain_url = ? ORDER BY id DESC LIMIT 1",
                new String[]{friendlyName, url})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Only the given row changes and the other playlists keep their own flag, so clearing an older
     * default is left to the caller.
     */
    public void setDefaultProfile(ConnectionInfoModel model, boolean isDefault) {
        ContentValues values = new ContentValues();
        values.put("is_default_login_profile", isDefault);
        // Matches on the model's id, so a model that was never read from or saved to this table
        // updates nothing.
        getWritableDatabase().update("connections", values, "id = ?", new String[]{String.valueOf(model.getId())});
    }

    /**
     * Adds a new row on each call; this method does not remove an earlier row for the same
     * connection_id.
     */
    public void insertXstreamUserInfo(XstreamUserInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("connection_id", model.getConnection_id());
        values.put("user_name", model.getUser_name());
        values.put("account_status", model.getAccount_status());
        values.put("is_trial", model.getIs_trial());
        values.put("active_connection", model.getActive_connection());
        values.put("created_at", model.getCreated_at());
        values.put("timezone", model.getTimezone());
        values.put("url", model.getUrl());
        values.put("port", model.getPort());
        values.put("https_port", model.getHttps_port());
        values.put("server_protocol", model.getServer_protocol());
        values.put("rtmp_port", model.getRtmp_port());
        values.put("timestamp_now", model.getTimestamp_now());
        values.put("time_now", model.getTime_now());
        values.put("expiry_date", model.getExpiry_date());
        getWritableDatabase().insert("xstream_user_info", null, values);
    }

    public List<BaseModel> getMovies(long connectionId) {
        // Movies are sorted by their num column, and readMovies binds the id to the query's single
        // placeholder.
        return readMovies("SELECT * FROM movies WHERE connection_id = ? ORDER BY num", String.valueOf(connectionId));
    }

    public List<BaseModel> getSeries(long connectionId) {
        return readSeries("SELECT * FROM series WHERE connection_id = ? ORDER BY num", String.valueOf(connectionId));
    }

    public List<BaseModel> getEpisodes(long connectionId, String seriesId) {
        List<BaseModel> list = new ArrayList<>();
        // id is a TEXT column, so within a season it sorts as text: "10" comes before "9".
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM episodes WHERE connection_id = ? AND series_id = ? ORDER BY season, id",
                new String[]{String.valueOf(connectionId), seriesId})) {
            while (c.moveToNext()) {
                SeriesInfoModel.Episodes model = new SeriesInfoModel.Episodes();
                // The connection and series ids come from the arguments rather than the row,
                // because the query already restricts both.
                model.setConnection_id(connectionId);
                model.setSeries_id(seriesId);
                model.setId(string(c, "id"));
                model.setTitle(string(c, "title"));
                model.setSeason(c.getInt(c.getColumnIndexOrThrow("season")));
                model.setMovie_image(string(c, "movie_image"));
                model.setContainer_extension(string(c, "container_extension"));
                model.setWatched(flag(c, "watched"));
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Changes every row with this connection and stream id; a stream id that is not in the table
     * changes nothing and raises no error.
     */
    public void updateMovieFavourite(long connectionId, String streamId, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        getWritableDatabase().update("movies", values, "connection_id = ? AND stream_id = ?",
                new String[]{String.valueOf(connectionId), streamId});
    }

    /**
     * Follows the same rule as updateMovieFavourite, matching on series_id instead of stream_id.
     */
    public void updateSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        getWritableDatabase().update("series", values, "connection_id = ? AND series_id = ?",
                new String[]{String.valueOf(connectionId), seriesId});
    }

    /**
     * Records a movie or series ("movie" or "series") as watched last; an item already there moves
     * to the front.
     */
    public void addRecent(long connectionId, String id, String type) {
        // Deleting first keeps a single row for each connection, id and type from this method, and
        // the new added_at puts the item first in getRecent.
        deleteRecent(connectionId, id, type);
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("stream_id", id);
        values.put("type", type);
        // Wall-clock milliseconds; getRecent sorts by this value, newest first.
        values.put("added_at", System.currentTimeMillis());
        getWritableDatabase().insert("recent", null, values);
    }

    /**
     * The connection's recent movies, then its recent series, latest first.
     */
    public List<BaseModel> getRecent(long connectionId) {
        String id = String.valueOf(connectionId);
        // Movies and series are read separately and joined end to end, so every recent movie comes
        // before every recent series, whatever their times. A series added at 12:00 still follows
        // a movie added at 09:00. A recent entry whose movie or series row is gone matches nothing
        // and is left out.
        List<BaseModel> list = readMovies("SELECT m.* FROM movies m JOIN recent r ON r.connection_id = m.connection_id"
                + " AND r.stream_id = m.stream_id AND r.type = 'movie' WHERE m.connection_id = ? ORDER BY r.added_at DESC", id);
        list.addAll(readSeries("SELECT s.* FROM series s JOIN recent r ON r.connection_id = s.connection_id"
                + " AND r.stream_id = s.series_id AND r.type = 'series' WHERE s.connection_id = ? ORDER BY r.added_at DESC", id));
        return list;
    }

    public void deleteRecent(long connectionId, String id, String type) {
        // Removes all rows for this connection, id and type; finding no matching row is not an
        // error.
        getWritableDatabase().delete("recent", "connection_id = ? AND stream_id = ? AND type = ?",
                new String[]{String.valueOf(connectionId), id, type});
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> list = new ArrayList<>();
        // Not filtered by connection, so the list is the same for every playlist.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM external_players", null)) {
            while (c.moveToNext()) {
                ExternalPlayerModel model = new ExternalPlayerModel();
                model.setPlayer_name(string(c, "player_name"));
                model.setPlayer_package_name(string(c, "player_package_name"));
                list.add(model);
            }
        }
        return list;
    }

    public List<LiveChannelModelforsc> getReminders(long connectionId) {
        List<LiveChannelModelforsc> list = new ArrayList<>();
        // Ordered by start time, earliest first; RecordingActivity keeps this order inside each of
        // its sections.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM reminders WHERE connection_id = ? ORDER BY start_time",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelModelforsc model = new LiveChannelModelforsc();
                // uid is read back so that deleteReminder can address this row later.
                model.setUid(c.getLong(c.getColumnIndexOrThrow("uid")));
                model.setConnection_id(connectionId);
                model.setName(string(c, "name"));
                model.setStream_id(string(c, "stream_id"));
                model.setProgramme_title(string(c, "programme_title"));
                model.setStart_time(c.getLong(c.getColumnIndexOrThrow("start_time")));
                model.setEnd_time(c.getLong(c.getColumnIndexOrThrow("end_time")));
                list.add(model);
            }
        }
        return list;
    }

    public void deleteReminder(long uid) {
        getWritableDatabase().delete("reminders", "uid = ?", new String[]{String.valueOf(uid)});
    }

    /**
     * The sql must have exactly one placeholder, the connection id. Each row becomes a VodModel,
     * so the query must return the movies table's columns, as the plain query in getMovies and the
     * m.* query in getRecent both do.
     */
    private List<BaseModel> readMovies(String sql, String connectionId) {
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, new String[]{connectionId})) {
            while (c.moveToNext()) {
                VodModel model = new VodModel();
                model.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                model.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
                model.setName(string(c, "name"));
                model.setStream_id(string(c, "stream_id"));
                model.setStream_icon(string(c, "stream_icon"));
                model.setAdded(string(c, "added"));
                model.setCategory_name(string(c, "category_name"));
                model.setContainer_extension(string(c, "container_extension"));
                model.setPlot(string(c, "plot"));
                model.setFavourite(flag(c, "favourite"));
                model.setParental_control(flag(c, "parental_control"));
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Follows the same contract as readMovies, but for the series table, building a SeriesModel
     * for each row.
     */
    private List<BaseModel> readSeries(String sql, String connectionId) {
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, new String[]{connectionId})) {
            while (c.moveToNext()) {
                SeriesModel model = new SeriesModel();
                model.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                model.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
                model.setName(string(c, "name"));
                model.setSeries_id(string(c, "series_id"));
                model.setStream_icon(string(c, "stream_icon"));
                model.setLast_modified(string(c, "last_modified"));
                model.setCategory_name(string(c, "category_name"));
                model.setPlot(string(c, "plot"));
                model.setFavourite(flag(c, "favourite"));
                model.setParental_control(flag(c, "parental_control"));
                list.add(model);
            }
        }
        return list;
    }

    private static String string(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the query has no such column,
        // so a mistyped column name fails loudly instead of reading the wrong column.
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static boolean flag(Cursor c, String column) {
        // Any non-zero value reads as true, which matches the 1 or 0 that ContentValues stores for
        // booleans.
        return c.getInt(c.getColumnIndexOrThrow(column)) != 0;
    }
}
