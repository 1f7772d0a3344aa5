// Stand-in for Firebase (remote crash, analytics and push service; not served here): keeps or logs locally, contacts nothing.
package com.google.firebase;

import android.content.Context;

/** Firebase start-up; there is nothing to set up locally. */
public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
