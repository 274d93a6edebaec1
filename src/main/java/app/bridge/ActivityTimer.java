package app.bridge;

import android.app.Activity;

import analytics.AnalyticsManager;

import app.ads.VideoAdUnit;

public class ActivityTimer extends VideoAdUnit {

    public ActivityTimer(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().unregisterCallback(listener);
    }


    @Override
    public boolean isReady() {
        return !isShowing() && AnalyticsManager.getInstance().isTracking();
    }

    @Override
    public double getRevenue() {
        return getBaseRevenue() * 1000;
    }

    @Override
    public void initialize(Activity activity, String placementId) {
        AnalyticsManager.getInstance().trackPurchase(activity, placementId);
    }

}
