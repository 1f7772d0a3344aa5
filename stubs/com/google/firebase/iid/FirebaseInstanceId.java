// Stand-in for Firebase (remote crash, analytics and push service; not served here): keeps or logs locally, contacts nothing.
package com.google.firebase.iid;

import java.util.UUID;

/** The app instance id; a random token made once per run. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
