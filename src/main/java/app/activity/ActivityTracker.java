/*
 * Keeps ActivityStack in step with started activities: each start pushes the activity and each
 * stop removes it. When a start leaves exactly one activity on the stack, onAppForeground runs. If
 * AppState is not launched it first calls AdController2.show with the top activity. syncState then
 * does one of three things: it records the launched state once and clears the flag, it calls
 * AdController2.request, or it marks pending, records the other state and resumes attribution.
 * None of this runs until register is called with the Application.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads3.AdController2;
import state.AppState;
import strings.StringDecoder;
import app.tracking.AttributionTracker;

import bootstrap.EventBridge;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The push comes before the count check so the check includes the activity just started;
        // with an empty stack beforehand the count becomes 1.
        ActivityStack.getInstance().push(activity);

        if (ActivityStack.getInstance().hasSingleActivity()) {
            onAppForeground();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A new activity starts before the previous one stops, so the stack briefly holds two
        // entries when moving between activities, and that move does not count as a return to the
        // foreground.
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    private void onAppForeground() {
        if (!AppState.isLaunched()) {
            AdController2.show(ActivityStack.getInstance().getTop(), "");
        }

        syncState();
    }

    /**
     * Chooses one of two encoded/key pairs according to launched.
     */
    private void trackState(boolean launched) {
        String encoded;
        String key;
        if (launched) {
            encoded = "";
            key = "";
        } else {
            encoded = "";
            key = "";
        }

        // The state value is decoded from the pair chosen above and recorded under a fixed key
        String state = StringDecoder.decode(encoded, key);

        EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), state);
    }

    /**
     * Clearing the launched flag after the first record sends later foreground returns to the else
     * branch.
     */
    private void syncState() {
        if (AppState.isLaunched()) {
            trackState(true);
            AppState.setLaunched(false);

        } else {
            if (AdController2.isReady()) {
                AdController2.request(false, StringDecoder.decode("", ""));
            } else {
                AppState.markPending(true);
                trackState(false);
                AttributionTracker.getInstance().resumeAttribution();
            }
        }
    }

    /**
     * A null app is ignored, and then no lifecycle events reach this tracker.
     */
    public void register(Application app) {
        if (app != null) {
            app.registerActivityLifecycleCallbacks(this);
        }
    }
}
