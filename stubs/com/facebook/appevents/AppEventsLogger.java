// Stand-in for the Facebook SDK's AppEventsLogger: every logger adds its events (name and parameters,
// null parameters for a bare event) to one kept log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {
    private static final List<Pair<String, Bundle>> loggedEvents = new CopyOnWriteArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    /**
     * Events are only kept in memory here, whereas the real logger batches them and sends them to
     * Facebook.
     */
    public void logEvent(String eventName, Bundle parameters) {
        loggedEvents.add(new Pair<>(eventName, parameters));
    }

    public static List<Pair<String, Bundle>> getLoggedEvents() {
        return loggedEvents;
    }
}
