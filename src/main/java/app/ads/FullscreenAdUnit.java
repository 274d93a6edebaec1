package app.ads;

import android.app.Activity;
import analytics.EventData;
import analytics.EventListener;

public abstract class FullscreenAdUnit extends AdUnit {

    protected final EventListener internalListener = new EventListener() {

        @Override
        public void onSessionStart(EventData data) {
            if (listener != null) {
                listener.onSessionStart(data);
            }
        }

        @Override
        public void onEventTrack(EventData data) {
            if (listener != null) {
                listener.onEventTrack(data);
            }
        }

        @Override
        public void onProfileUpdate(EventData data) {
            if (listener != null) {
                listener.onProfileUpdate(data);
            }
        }

        @Override
        public void onRevenue(EventData data) {
            if (listener != null) {
                listener.onRevenue(data);
            }
        }

        @Override
        public void onLogin(EventData data) {
            if (listener != null) {
                listener.onLogin(data);
            }
        }

        @Override
        public void onError(String eventName, int errorCode, String errorMessage) {

        }

        @Override
        public void onCustomEvent(EventData data) {
            if (listener != null) {
                listener.onCustomEvent(data);
            }
        }

        @Override
        public void onProfileSet(EventData data) {

        }

        @Override
        public void onSessionEnd(EventData data) {

        }
    };

    public FullscreenAdUnit(String placementId) {
        super(placementId);
    }

    public void showAd(Activity activity, int type, int requestCode,
                       int resultCode) {
        analytics.AnalyticsManager.getInstance().trackActivityMetrics(activity, type, requestCode, resultCode);
    }

    public void loadAd(int type) {
        analytics.AnalyticsManager.getInstance().setTimeout(type);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void initialize(Activity activity, String placementId) {

    }
}
