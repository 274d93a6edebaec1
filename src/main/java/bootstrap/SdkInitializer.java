/*
 * Runs the app's fixed initializer sequence, but only when called in the main process. Order
 * matters here. The same ConfigSync instance is added fifth and is also passed into ConfigTracker,
 * which runs last, so the tracker receives a sync object whose initialize call has already been
 * made.
 */
package bootstrap;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import analytics.AnalyticsInitializer;
import app.attribution.AdjustInitializer;
import config.ConfigSync;
import configtracking.ConfigTracker;
import app.device.DeviceUtils;
import features.FeatureFlagsInitializer;
import analytics2.AnalyticsBootstrap;
import app.referrer.ReferrerInitializer;
import sessions.CoreInitializer;
import startup.StartupInitializer;
import state.AppStateInitializer;
import app.analytics.TrackingInitializer;

public class SdkInitializer {
    /**
     * A new chain with new initializer instances is built on every call, so calling initialize
     * twice in the main process runs the whole sequence twice.
     */
    private static InitializerChain buildInitializers() {
        ConfigSync configSync = new ConfigSync();

        return new InitializerChain()
                .addInitializer(new AppStateInitializer())
                .addInitializer(new ReferrerInitializer())
                .addInitializer(new AdjustInitializer())
                .addInitializer(new AnalyticsBootstrap())
                .addInitializer(configSync)
                .addInitializer(new TrackingInitializer())
                .addInitializer(new StartupInitializer())
                .addInitializer(new AnalyticsInitializer())
                .addInitializer(new FeatureFlagsInitializer())
                .addInitializer(new CoreInitializer())
                .addInitializer(new ConfigTracker(configSync));
    }

    public static void initialize(Application application) {
        if (isMainProcess(application)) {
            buildInitializers().initializeAll(application);
        }
    }

    /**
     * Compares the package name with the current process name, so any process whose name differs,
     * such as a secondary process, is treated as not the main one.
     */
    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(context.getPackageName(), DeviceUtils.getCurrentProcessName(context));
    }
}
