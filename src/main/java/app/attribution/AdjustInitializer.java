/*
 * Creates and starts the attribution manager when the app initializes, using the app token from
 * ReferrerConfig. It then connects the manager to AttributionTracker in both directions: a ready
 * listener asks the tracker to request attribution once the adid is known, and a sharing listener
 * lets the tracker resend third-party sharing settings.
 */
package app.attribution;

import android.app.Application;

import app.hosts.ReferrerConfig;
import app.init.AppInitializer;
import tracking.AttributionCallback;
import app.tracking.AttributionTracker;
import tracking.SharingCallback;

public class AdjustInitializer implements AppInitializer {
    /**
     * Stays null until initialize runs, which is why the sharing listener checks it first.
     */
    private AdjustManager manager;

    private final SharingCallback sharingListener = new SharingCallback() {
        @Override
        public void onRegistered() {
        }

        @Override
        public void onSharingRequested() {
            // A sharing request that arrives before initialize is dropped, not queued.
            if (manager != null) {
                manager.setupThirdPartySharing();
            }
        }
    };

    private final AttributionCallback readyListener = new AttributionCallback() {
        @Override
        public void onAdidReady() {
            AttributionTracker.getInstance().tryRequestAttribution();
        }
    };

    @Override
    public void initialize(Application application) {
        // The manager is built with its callback already set, so start() can deliver onAdidReady
        // to the ready listener.
        manager = new AdjustManager.Builder()
                .setAppToken(ReferrerConfig.getInstance().getAppToken())
                .setCallback(readyListener)
                .build();
        manager.start();
        // The listener is added after start(), so sharing settings have already been sent once by
        // the time a request can come in.
        AttributionTracker.getInstance().addListener(sharingListener);
    }
}
