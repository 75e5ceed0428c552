// Stand-in for Firebase Analytics, which is not served here. It keeps the events it is given in
// memory, in order, for the app's tests to read; nothing leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event: its name and parameters. */
    public static final class Event {
        public static final String SEARCH = "search";
        public static final String SHARE = "share";

        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Param {
        public static final String SEARCH_TERM = "search_term";
        public static final String METHOD = "method";
        public static final String CONTENT_TYPE = "content_type";
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Every event logged while collection was enabled, oldest first. */
    public static final List<Event> events = new ArrayList<>();

    private boolean collectionEnabled;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new Event(name, params));
        }
    }
}
