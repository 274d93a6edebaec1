/*
 * Calls AppState.start once, then forwards every activity start and stop to AppState's counter;
 * the other lifecycle callbacks are left empty.
 */
package state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.init.AppInitializer;

// Sets up AppState for its readers: ActivityTracker (isLaunched), NativeBridge and AdController (isForeground),
// AnalyticsTracker (getElapsedTime, isTimingEnabled).
public class AppStateInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        // start runs before registration, so launched, timing and the clock are set before any
        // callback arrives; activities already started by then are not counted, and their stops
        // are absorbed by AppState's guard.
        AppState.start();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppState.onActivityStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppState.onActivityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
