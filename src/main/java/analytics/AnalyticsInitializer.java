/*
 * Runs at app start. It reads the app's meta-data bundle from the package manager, passes it with
 * the parsed ad-unit map to AnalyticsManager, and then registers activity lifecycle callbacks.
 * Only the started, resumed and stopped callbacks are forwarded to LifecycleTracker; the others
 * are empty. The ad module is configured before any callback can fire, because registration is the
 * last step.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.device.DeviceUtils;
import app.init.AppInitializer;
import bootstrap.LifecycleTracker;

// Starts the ad module (serves AnalyticsManager.restoreState: SDK settings from the app's meta-data, ad-unit ids
// from the JSON object in its meta-data entry "ads.units") and hands the activities' lifecycle to LifecycleTracker
// (serves its onActivityStarted/Resumed/Stopped).
public class AnalyticsInitializer implements AppInitializer {

    private static final String AD_UNITS = "ads.units";

    @Override
    public void initialize(Application application) {
        // Stays null if the package lookup fails, and restoreState then receives a null settings
        // bundle.
        Bundle metaData = null;
        try {
            metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only reported; startup continues with a null bundle.
            DeviceUtils.reportException(e);
        }
        // The ad-unit map comes from its own DeviceUtils.getMetaData lookup, not from the bundle
        // read above.
        AnalyticsManager.getInstance().restoreState(metaData,
                DeviceUtils.parseNonEmptyJsonToMap(DeviceUtils.getMetaData(AD_UNITS)));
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
