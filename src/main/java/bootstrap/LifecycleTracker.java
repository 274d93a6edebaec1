/*
 * Singleton that forwards activity lifecycle callbacks to analytics and keeps no state of its own.
 * Each callback reports a fixed session event to AnalyticsTracker. The resume callback also
 * records the activity start with AnalyticsManager and stops SessionTracker, so callers must
 * invoke it from the matching lifecycle hook.
 */
package bootstrap;

import static strings.StringDecoder.decode;

import android.app.Activity;

import analytics.AnalyticsManager;
import app.analytics2.AnalyticsTracker;
import sessions.SessionTracker;

public class LifecycleTracker {
    private static final LifecycleTracker instance = new LifecycleTracker();

    private LifecycleTracker() {}

    public static LifecycleTracker getInstance() {
        return instance;
    }

    public void onActivityResumed(Activity activity) {
        AnalyticsTracker.getInstance().trackSessionEvent(decode("", ""));
        AnalyticsManager.getInstance().trackActivityStart(activity);
        // Stopping runs after both analytics calls, so resume tracking is recorded before the
        // session tracker is halted.
        SessionTracker.getInstance().stop();
    }

    public void onActivityStarted(Activity activity) {
        AnalyticsTracker
            .getInstance()
            .trackSessionEvent(decode("", ""));
    }

    public void onActivityStopped(Activity activity) {
        AnalyticsTracker.getInstance().trackSessionEvent(decode("", ""));
    }
}
