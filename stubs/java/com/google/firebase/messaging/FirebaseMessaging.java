package com.google.firebase.messaging;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's topic messaging (no push service here): keeps the topics this device is
 * subscribed to and logs each change.
 */
public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new HashSet<String>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Takes any topic name; Firebase rejects names outside its allowed pattern.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
        Log.i(TAG, "subscribed to " + topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        Log.i(TAG, "unsubscribed from " + topic);
    }

    public Set<String> getTopics() {
        return topics;
    }
}
