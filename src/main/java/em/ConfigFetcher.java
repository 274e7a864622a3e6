package em;

import android.content.Context;

import java.util.HashMap;

import api.ApiCallback;
import tasks.NetworkTask;

/**
 * Fetches the remote config: the callback hears onResponse before onSuccess, or onError. Its
 * callbacks give no request body, so the request is a GET.
 */
public class ConfigFetcher {

    public void fetch(Context context, String url, ApiCallback callback, HashMap<String, String> queryParams) {
        // NetworkTask ignores the context and request code 0. A null queryParams sends the URL
        // unchanged.
        new NetworkTask(context, 0, url, queryParams, callback).execute();
    }
}
