/*
 * Starts the session timer once, then counts activities between onActivityStarted and
 * onActivityStopped so that only the moves between zero and one started activity are reported,
 * both through onForegroundChanged. The counter lives on the initializer and is touched only by
 * the anonymous callbacks, which Android calls on the main thread.
 */
package sessions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.analytics2.AnalyticsTracker;
import app.init.AppInitializer;
import app.tracking.AttributionTracker;

// Starts the session timer (SessionTracker) and reports the app's moves between foreground and background
// (AttributionTracker.setForeground and AnalyticsTracker.trackSessionResume).
public class CoreInitializer implements AppInitializer {

    /**
     * Activities started and not yet stopped; the guard in onActivityStopped keeps it from going
     * below zero.
     */
    private int startedActivities;

    @Override
    public void initialize(Application application) {
        SessionTracker.getInstance().start();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old count: A starts (0 to 1) and foreground is
                // reported; B then starts (1 to 2) and nothing is reported.
                if (startedActivities++ == 0) {
                    onForegroundChanged(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // A stop with no counted start, such as one for an activity started before
                // registration, is ignored; only the drop from 1 to 0 reports background.
                if (startedActivities > 0 && --startedActivities == 0) {
                    onForegroundChanged(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void onForegroundChanged(boolean foreground) {
        AttributionTracker.getInstance().setForeground(foreground);
        AnalyticsTracker.getInstance().trackSessionResume(foreground);
    }
}
