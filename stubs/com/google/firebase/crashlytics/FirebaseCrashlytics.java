// Stand-in for Firebase (remote crash, analytics and push service; not served here): keeps or logs locally, contacts nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Crash reporting: recorded exceptions are written to logcat. */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recordException (user " + userId + ")", throwable);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
