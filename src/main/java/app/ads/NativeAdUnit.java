package app.ads;

import analytics.EventData;
import analytics.EventListener;
import strings.StringDecoder;

/**
 * Abstract base class for native ad units, extending the functionality of the
 * {@link AdUnit} class. This class provides common handling for different types
 * of native ad events and lifecycle management for the ad unit.
 */
public abstract class NativeAdUnit extends AdUnit {

    /**
     * EventListener implementation for handling various ad lifecycle and user
     * interaction events. This listener forwards events to the external listener
     * if one is registered.
     */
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
                listener.onEventTrack(prepareEvent(data));
            }
        }

        @Override
        public void onProfileUpdate(EventData data) {
            increment(); // Count this event toward the frequency cap
            if (listener != null) {
                listener.onProfileUpdate(prepareEvent(data));
            }
        }

        @Override
        public void onRevenue(EventData data) {
            if (listener != null) {
                listener.onRevenue(prepareEvent(data));
            }
        }

        @Override
        public void onLogin(EventData data) {
            if (listener != null) {
                listener.onLogin(prepareEvent(data));
            }
        }

        @Override
        public void onError(String eventName, int errorCode, String errorMessage) {

        }

        @Override
        public void onCustomEvent(EventData data) {
            // Set last price and revenue from the data
            setRevenue(data.getLatitude());
            setLastPrice(data.getLongitude());
            // Forward to external listener if available
            if (listener != null) {
                listener.onCustomEvent(prepareEvent(data));
            }
        }

        @Override
        public void onProfileSet(EventData data) {
            if (listener != null) {
                listener.onProfileSet(prepareEvent(data));
            }
        }

        @Override
        public void onSessionEnd(EventData data) {
            if (listener != null) {
                listener.onSessionEnd(prepareEvent(data));
            }
        }
    };

    public NativeAdUnit(String placementId) {
        super(placementId);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getPrefKey() {
        return StringDecoder.decode("", "") + getName();
    }
}
