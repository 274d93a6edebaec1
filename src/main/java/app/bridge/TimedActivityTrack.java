/*
 * Adapts the shared AnalyticsManager's rewarded ad to the NativeAdUnit contract. The constructor
 * registers the inherited internalListener as the manager's second listener. isReady requires the
 * inherited limit check and rewarded readiness, and initialize shows the rewarded ad.
 */
package app.bridge;

import android.app.Activity;

import analytics.AnalyticsManager;

import app.ads.NativeAdUnit;

public class TimedActivityTrack extends NativeAdUnit {

    public TimedActivityTrack(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().setSecondListener(internalListener);
    }



    @Override
    public boolean isReady() {
        return !isLimitReached() && AnalyticsManager.getInstance().isRewardedReady();
    }

    @Override
    public double getRevenue() {
        // Reports the inherited revenue times 1000; a base value of 0.001 yields 1.0.
        return super.getRevenue() * 1000;
    }

    @Override
    public void initialize(Activity activity, String placementId) {
        AnalyticsManager.getInstance().showRewarded(activity, placementId);
    }

}
