/*
 * Adapts the shared AnalyticsManager's app-open ad to the VideoAdUnit contract. The constructor
 * registers the inherited internalListener as the manager's third listener. isReady combines the
 * inherited limit check with the manager's app-open readiness, and initialize shows the app-open
 * ad.
 */
package app.bridge;

import android.app.Activity;

import analytics.AnalyticsManager;

import app.ads.VideoAdUnit;

public class ActivityTimer extends VideoAdUnit {

    public ActivityTimer(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().setThirdListener(internalListener);
    }


    @Override
    public boolean isReady() {
        return !isLimitReached() && AnalyticsManager.getInstance().isAppOpenReady();
    }

    @Override
    public double getRevenue() {
        // Scales the inherited revenue by 1000, so 0.0025 from the superclass is reported as 2.5.
        return super.getRevenue() * 1000;
    }

    @Override
    public void initialize(Activity activity, String placementId) {
        AnalyticsManager.getInstance().showAppOpen(activity, placementId);
    }

}
