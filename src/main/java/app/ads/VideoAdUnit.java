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
            setRevenue(data.getLatitude());
            setLastPrice(data.getLongitude());
            // Forward the event to the external listener if present
            if (listener != null) {
                listener.onCustomEvent(prepareEvent(data));
            }
        }

        @Override
        public void onProfileSet(EventData data) {

        }

        @Override
        public void onSessionEnd(EventData data) {
            if (listener != null) {
                listener.onSessionEnd(prepareEvent(data));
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
