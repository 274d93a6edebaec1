/*
 * Fullscreen ad unit whose internal listener relays ad events unchanged to the external listener
 * held in AdUnit, and whose load and show calls go to the AnalyticsManager singleton. A null
 * listener drops each event, since every relay checks it first. isReady returns false
 * unconditionally and initialize does nothing.
 */
package app.ads;

import android.app.Activity;
import analytics.EventData;
import analytics.EventListener;

public abstract class FullscreenAdUnit extends AdUnit {

    /**
     * Passes each event object through as received, skipping prepareEvent, so its type is never
     * set here; displays do not call increment, so the FrequencyCapper count stays unchanged.
     */
    protected final EventListener internalListener = new EventListener() {

        @Override
        public void onAdShowStarted(EventData data) {
            if (listener != null) {
                listener.onAdShowStarted(data);
            }
        }

        @Override
        public void onAdHidden(EventData data) {
            if (listener != null) {
                listener.onAdHidden(data);
            }
        }

        @Override
        public void onAdDisplayed(EventData data) {
            if (listener != null) {
                listener.onAdDisplayed(data);
            }
        }

        @Override
        public void onAdClicked(EventData data) {
            if (listener != null) {
                listener.onAdClicked(data);
            }
        }

        @Override
        public void onAdLoadStarted(EventData data) {
            if (listener != null) {
                listener.onAdLoadStarted(data);
            }
        }

        // Load failures, rewards and revenue-paid events stop here and never reach the external
        // listener.
        @Override
        public void onAdLoadFailed(String eventName, int errorCode, String errorMessage) {

        }

        @Override
        public void onAdLoaded(EventData data) {
            if (listener != null) {
                listener.onAdLoaded(data);
            }
        }

        @Override
        public void onUserRewarded(EventData data) {

        }

        @Override
        public void onAdRevenuePaid(EventData data) {

        }
    };

    public FullscreenAdUnit(String placementId) {
        super(placementId);
    }

    /**
     * All four arguments go straight to the manager; this unit's placement ID and listener are not
     * passed.
     */
    public void showAd(Activity activity, int type, int requestCode,
                       int resultCode) {
        analytics.AnalyticsManager.getInstance().showApsAd(activity, type, requestCode, resultCode);
    }

    public void loadAd(int type) {
        analytics.AnalyticsManager.getInstance().loadApsAd(type);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void initialize(Activity activity, String placementId) {

    }
}
