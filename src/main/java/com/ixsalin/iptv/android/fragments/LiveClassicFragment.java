package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LiveClassicFragment extends Fragment {
    /**
     * One client is shared by every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Follows the URL's redirects and returns the URL that finally answered. Runs a network call,
     * so it must be called off the main thread.
     */
    public static URL resolveUrl(URL url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // This is the URL of the last request after OkHttp has followed redirects. The body is
            // never read, and try-with-resources closes it.
            return response.request().url().url();
        }
    }
}
