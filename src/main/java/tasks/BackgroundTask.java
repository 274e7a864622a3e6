package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground off the main thread, with onPreExecute before it and onPostExecute after it
 * on the main thread.
 */
public abstract class BackgroundTask<Params, Result> {
    /**
     * A cached pool gives each task an idle or new thread, so tasks may run in parallel and finish
     * in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        // Runs on the calling thread, so call execute from the main thread for the stated order.
        onPreExecute();
        EXECUTOR.execute(() -> {
            Result result = doInBackground(params);
            // Posted even when the result is null. An exception in doInBackground skips
            // onPostExecute.
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
