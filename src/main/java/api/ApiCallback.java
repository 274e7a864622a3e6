package api;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Receives the steps of one request made by NetworkTask or ConfigFetcher, on the main thread.
 */
public interface ApiCallback {
    void onStart();

    /**
     * Called after onResponse for an answer with a 2xx status.
     */
    void onSuccess();

    void onError(String message, int statusCode);

    void onResponse(String response);

    /**
     * The stream is nullable, so implementations must check it before reading.
     */
    void onStream(@Nullable InputStream inputStream);

    @Nullable
    HashMap<String, String> getHeaders();

    /**
     * The body to POST; null sends a GET.
     */
    @Nullable
    RequestBody getRequestBody();
}
