// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.debug;

import android.util.Log;

/** Debug logging to logcat. */
public class DebugLog {

    private static final String TAG = "DebugLog";
    private static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
