/*
 * Runs one HTTP call on BackgroundTask's thread pool and reports the result on the main thread.
 * onStart runs on whichever thread calls execute. The request, response and error handling run in
 * doInBackground, which writes body, error and statusCode. onPostExecute reads those fields after
 * the handler post. The fields are never cleared, so a second execute on the same instance would
 * see the values from the first run.
 */
package tasks;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import api.ApiCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request: a POST of the callback's body, or a GET when it has none. The callback hears
 * onStart, then onResponse and onSuccess for a 2xx answer, or onError otherwise.
 */
public class NetworkTask extends BackgroundTask<Void, Void> {
    /**
     * One client is shared by all tasks, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final HashMap<String, String> queryParams;
    private final ApiCallback callback;
    /**
     * Exactly one of body and error ends up set by a run, and onPostExecute chooses the callbacks
     * by whether error is null.
     */
    private String body;
    private String error;
    private int statusCode;

    /**
     * queryParams, when not null, are added to the URL. The request itself needs neither the
     * caller's context nor its request code.
     */
    public NetworkTask(Context context, int requestCode, String url, HashMap<String, String> queryParams, ApiCallback callback) {
        this.url = url;
        this.queryParams = queryParams;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public Void doInBackground(Void... voids) {
        // A null or unparsable URL sends no request. It reports "Invalid URL: ..." to onError with
        // a status code of 0.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            error = "Invalid URL: " + url;
            return null;
        }
        if (queryParams != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
            httpUrl = builder.build();
        }
        Request.Builder request = new Request.Builder().url(httpUrl);
        HashMap<String, String> headers = callback.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value under the same name, so only the last value
                // for a name is sent.
                request.header(header.getKey(), header.getValue());
            }
        }
        RequestBody requestBody = callback.getRequestBody();
        if (requestBody != null) {
            // With no body, the builder stays at its default GET.
            request.post(requestBody);
        }
        // try-with-resources closes the response, which frees its connection even when reading the
        // body throws.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            statusCode = response.code();
            if (response.isSuccessful()) {
                // A successful answer with no body yields "" rather than null, so onResponse still
                // receives a string.
                body = response.body() == null ? "" : response.body().string();
            } else {
                // The reason phrase is used when there is one. For example, a 404 with an empty
                // phrase, as HTTP/2 sends it, becomes "HTTP 404".
                error = response.message().isEmpty() ? "HTTP " + statusCode : response.message();
            }
        } catch (IOException e) {
            // String.valueOf turns a null message into "null", which keeps error non-null so
            // onError is still chosen. statusCode stays 0 unless a response code was read before
            // the failure.
            error = String.valueOf(e.getMessage());
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // A run reports either onError alone or onResponse followed by onSuccess, never both
        // paths.
        if (error != null) {
            callback.onError(error, statusCode);
        } else {
            callback.onResponse(body);
            callback.onSuccess();
        }
    }
}
