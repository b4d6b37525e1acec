package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (no sign-in service here): one random id for the process,
 * made on the first call.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null, unlike Firebase's getToken.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
