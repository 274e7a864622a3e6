/*
 * Holds the single Application object in a static field so other code can reach the preferences
 * wrapper, the application context and the remote config without a Context of its own. The static
 * getters work only after onCreate has set the instance.
 */
package com.ixsalin.iptv.android;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.socialmaster.purple.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class MyApplication extends Application {
    private static MyApplication instance;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }

    /**
     * The config last saved with setRemoteConfigJson, or the default config shipped in res/raw
     * when none is saved.
     */
    public static RemoteConfigModel getRemoteConfig() {
        // The config is parsed again on every call; nothing is cached.
        String json = instance.prefManager.getRemoteConfigJson();
        if (json == null) {
            try (InputStream in = instance.getResources().openRawResource(R.raw.default_config);
                 Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                // An empty resource has no token, so "{}" is parsed instead, giving a config with
                // default field values.
                json = scanner.hasNext() ? scanner.next() : "{}";
            } catch (java.io.IOException e) {
                json = "{}";
            }
        }
        return new Gson().fromJson(json, RemoteConfigModel.class);
    }
}
