/*
 * At app initialization, starts one install referrer fetch and, each time the fetcher reports a
 * handled referrer, asks the attribution tracker to check reattribution.
 */
package app.referrer;

import android.app.Application;

import app.init.AppInitializer;
import app.tracking.AttributionTracker;

public class ReferrerInitializer implements AppInitializer {
    private final ReferrerCallback referrerCallback = new ReferrerCallback() {
        @Override
        public void onReferrerFetched() {
            AttributionTracker.getInstance().checkReattribution();
        }
    };

    @Override
    public void initialize(Application appInstance) {
        new InstallReferrerFetcher(referrerCallback).fetchReferrer();
    }
}
