package com.ixsalin.iptv.android.activities;

import android.content.Context;

import com.ixsalin.iptv.android.utils.PrefManager;

public class SplashActivity {
    public static final String KEY_CONFIG_RESPONSE = "config_response";

    /**
     * Keeps the raw config response as it was fetched, before any decoding.
     */
    public static void saveConfigResponse(String response, Context context) {
        // Stored in the same preferences file PrefManager uses. apply writes in the background, so
        // a read right after still sees the new value in memory.
        context.getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_CONFIG_RESPONSE, response).apply();
    }
}
