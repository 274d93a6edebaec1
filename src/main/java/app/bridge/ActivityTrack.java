package app.bridge;

import android.app.Activity;

import analytics.AnalyticsManager;

import app.ads.BannerAdUnit;

public class ActivityTrack extends BannerAdUnit {

    public ActivityTrack(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().registerCallback(internalListener);
    }


    @Override
    public boolean isReady() {
        return !isLimitReached() && AnalyticsManager.getInstance().isEnabled();
    }

    @Override
    public double getRevenue() {
        return super.getRevenue() * 1000;
    }

    @Override
    public void initialize(Activity activity, String placementId) {
        AnalyticsManager.getInstance().trackScreen(activity, placementId);
    }

}
