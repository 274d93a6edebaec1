package app.ads;

import analytics.EventData;
import analytics.EventListener;
import strings.StringDecoder;

/**
 * Base class for video advertisement units.
 * This abstract class extends the {@link AdUnit} class and provides common functionality
 * for handling video ads. It specifies methods that must be implemented by subclasses
 * to initialize and display video ads.
 */
public abstract class VideoAdUnit extends AdUnit {

    /**
     * Listener for tracking video advertisement events.
     * Forwards events to any registered external listener and performs additional logic.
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
            setRevenue(data.getRevenue());
            setLastPrice(data.getRevenue());
            // Forward the event to the external listener if present
            if (listener != null) {
                listener.onAdLoaded(prepareEvent(data));
            }
        }

        @Override
        public void onUserRewarded(EventData data) {

        }

        @Override
        public void onAdRevenuePaid(EventData data) {
            if (listener != null) {
                listener.onAdRevenuePaid(prepareEvent(data));
            }
        }
    };

    public VideoAdUnit(String placementId) {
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
