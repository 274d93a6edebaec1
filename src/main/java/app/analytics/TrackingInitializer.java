/*
 * Registers one lifecycle listener with the attribution tracker at app initialization. The
 * listener relays foreground and background changes to the shared EventBatcher, which then decides
 * whether to buffer events or send them.
 */
package app.analytics;

import android.app.Application;

import app.init.AppInitializer;
import tracking.AppLifecycleListener;
import app.tracking.AttributionTracker;

public class TrackingInitializer implements AppInitializer {

    private final AppLifecycleListener mAppLifecycleListener = new AppLifecycleListener() {
        @Override
        public void onForeground() {
            EventBatcher.getInstance().onForeground();
        }

        @Override
        public void onBackground() {
            EventBatcher.getInstance().onBackground();
        }
    };

    @Override
    public void initialize(Application application) {
        AttributionTracker.getInstance().addListener(mAppLifecycleListener);
    }
}
