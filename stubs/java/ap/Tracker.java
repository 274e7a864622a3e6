// Stand-in for the app's login tracking service, which is not part of this project: it only logs
// the logins that the app reports.
package ap;

import android.util.Log;

public class Tracker {
    public static final Companion Companion = new Companion();
    private static final Tracker INSTANCE = new Tracker();

    public static final class Companion {
        public Tracker getInstance() {
            return INSTANCE;
        }
    }

    public void trackLogin(String method) {
        Log.i("Tracker", "login: " + method);
    }
}
