package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.init.AppInitializer;
import bootstrap.LifecycleTracker;

// Hands the activities' lifecycle to LifecycleTracker (serves its onActivityStarted/Resumed/Stopped).
public class AnalyticsInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LifecycleTracker.getInstance().onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LifecycleTracker.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LifecycleTracker.getInstance().onActivityStopped(activity);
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
