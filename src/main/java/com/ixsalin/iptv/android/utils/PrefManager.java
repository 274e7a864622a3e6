package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.OnlineUserModel;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class PrefManager {
    public static final String PREF_NAME = "app_prefs";
    public static final String KEY_ONLINE_USER = "online_user";
    public static final String KEY_REMOTE_CONFIG = "remote_config";
    public static final String KEY_MOVIE_PLAYER = "movie_player";
    public static final String KEY_SERIES_PLAYER = "series_player";
    public static final String KEY_MOVIE_SORT = "movie_sort";
    public static final String KEY_SERIES_SORT = "series_sort";
    public static final String KEY_PARENTAL_PIN = "parental_pin";

    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        // Every PrefManager instance reads and writes this one MODE_PRIVATE file.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in user of the online service, or null when no one is signed in.
     */
    public OnlineUserModel getOnlineUser() {
        String json = prefs.getString(KEY_ONLINE_USER, null);
        // A missing key gives null rather than an empty user. Each call parses again, so every
        // call returns a new model object.
        return json == null ? null : new Gson().fromJson(json, OnlineUserModel.class);
    }

    public String getRemoteConfigJson() {
        return prefs.getString(KEY_REMOTE_CONFIG, null);
    }

    public void setRemoteConfigJson(String json) {
        // apply writes to disk later, but a read right after already sees the new value.
        prefs.edit().putString(KEY_REMOTE_CONFIG, json).apply();
    }

    /**
     * Package of the default player for movies; empty for the device's own video player.
     */
    public String getMoviePlayer() {
        // PlayerLauncher targets a package only when the value contains a dot, so the empty
        // default lets any video app open the stream.
        return prefs.getString(KEY_MOVIE_PLAYER, "");
    }

    public String getSeriesPlayer() {
        return prefs.getString(KEY_SERIES_PLAYER, "");
    }

    /**
     * 1 by number, 2 newest first, 3 name A-Z, 4 name Z-A.
     */
    public int getMovieSortType() {
        // With nothing saved, lists sort newest first (2).
        return prefs.getInt(KEY_MOVIE_SORT, 2);
    }

    public int getSeriesSortType() {
        return prefs.getInt(KEY_SERIES_SORT, 2);
    }

    /**
     * The parental PIN; empty when parental control is off.
     */
    public String getParentalPin() {
        // UtilMethods.isParentalControlOn treats this empty default as off.
        return prefs.getString(KEY_PARENTAL_PIN, "");
    }
}
