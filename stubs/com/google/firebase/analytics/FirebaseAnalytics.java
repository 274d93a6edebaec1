// Stand-in for Firebase's FirebaseAnalytics: one instance that keeps the user id and logged events, and
// answers getAppInstanceId() with an id made once per instance.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final String appInstanceId = UUID.randomUUID().toString();
    private final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    private volatile String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * The task is already complete when it is returned, whereas the real task completes later.
     */
    public Task<String> getAppInstanceId() {
        Task<String> task = new Task<>();
        task.setResult(appInstanceId);
        return task;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    public String getUserId() {
        return userId;
    }

    public List<Pair<String, Bundle>> getLoggedEvents() {
        return events;
    }
}
