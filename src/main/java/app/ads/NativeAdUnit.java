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
        public void onAdShowStarted(EventData data) {
            if (listener != null) {
                listener.onAdShowStarted(data);
            }
        }

        @Override
        public void onAdHidden(EventData data) {
            if (listener != null) {
                listener.onAdHidden(prepareEvent(data));
            }
        }

        @Override
        public void onAdDisplayed(EventData data) {
            increment(); // Count this event toward the frequency cap
            if (listener != null) {
                listener.onAdDisplayed(prepareEvent(data));
            }
        }

        @Override
        public void onAdClicked(EventData data) {
            if (listener != null) {
                listener.onAdClicked(prepareEvent(data));
            }
        }

        @Override
        public void onAdLoadStarted(EventData data) {
            if (listener != null) {
                listener.onAdLoadStarted(prepareEvent(data));
            }
        }

        @Override
        public void onAdLoadFailed(String eventName, int errorCode, String errorMessage) {

        }

        @Override
        public void onAdLoaded(EventData data) {
            // Set last price and revenue from the data
            setRevenue(data.getRevenue());
            setLastPrice(data.getRevenue());
            // Forward to external listener if available
            if (listener != null) {
                listener.onAdLoaded(prepareEvent(data));
            }
        }

        @Override
        public void onUserRewarded(EventData data) {
            if (listener != null) {
                listener.onUserRewarded(prepareEvent(data));
            }
        }

        @Override
        public void onAdRevenuePaid(EventData data) {
            if (listener != null) {
                listener.onAdRevenuePaid(prepareEvent(data));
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
