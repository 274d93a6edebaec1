/*
 * Adapts the shared AnalyticsManager's interstitial ad to the BannerAdUnit contract. The
 * constructor registers the inherited internalListener as the manager's first listener. isReady
 * requires both the inherited limit check and interstitial readiness, and initialize shows the
 * interstitial.
 */
package app.bridge;

import android.app.Activity;

import analytics.AnalyticsManager;

import app.ads.BannerAdUnit;

public class ActivityTrack extends BannerAdUnit {

    public ActivityTrack(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().setFirstListener(internalListener);
    }


    @Override
    public boolean isReady() {
        return !isLimitReached() && AnalyticsManager.getInstance().isInterstitialReady();
    }

    @Override
    public double getRevenue() {
        // Multiplies the inherited revenue by 1000; for example, 0.004 becomes 4.0.
        return super.getRevenue() * 1000;
    }

    @Override
    public void initialize(Activity activity, String placementId) {
        AnalyticsManager.getInstance().showInterstitial(activity, placementId);
    }

}
