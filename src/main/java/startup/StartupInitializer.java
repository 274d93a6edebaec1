/*
 * Its initialize ignores the application and makes the single tracker call, so all of the work is
 * done by AnalyticsTracker.
 */
package startup;

import android.app.Application;

import app.analytics2.AnalyticsTracker;
import app.init.AppInitializer;

// Records the start-up events (AnalyticsTracker.trackInitialEvents).
public class StartupInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        AnalyticsTracker.getInstance().trackInitialEvents();
    }
}
