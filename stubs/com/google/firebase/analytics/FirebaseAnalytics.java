// Stand-in for Firebase Analytics (not served): logged events are kept in memory, in order, and
// nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> eventNames = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        eventNames.add(name);
    }

    /**
     * The names of the events logged so far, oldest first.
     */
    public synchronized List<String> getLoggedEventNames() {
        return new ArrayList<>(eventNames);
    }
}
