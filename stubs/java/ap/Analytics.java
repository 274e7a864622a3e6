// Stand-in for the app's analytics service, which is not part of this project: it only logs the
// events that the app reports.
package ap;

import android.app.Activity;
import android.util.Log;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String category, String action) {
        Log.i("Analytics", category + ": " + action);
    }

    public static void logEvent(String event, Activity activity) {
        Log.i("Analytics", event + " (" + activity.getClass().getSimpleName() + ")");
    }
}
