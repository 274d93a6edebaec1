package app.ads;

import analytics.EventData;
import analytics.EventListener;
import strings.StringDecoder;

/**
 * Abstract base class for banner advertisements.
 * This class extends {@link AdUnit} and provides common functionality
 * for handling banner ads, including state management and event handling.
 */
public abstract class BannerAdUnit extends AdUnit {

    /**
     * Listener for tracking banner ad events.
     * Forwards events to a registered external listener.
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
            // Forward to external listener if available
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

    // Tracks the enabled state of the banner ad.
    private boolean isEnabled = false;

    /**
     * Constructor to initialize the banner ad unit with its placement ID.
     *
     * @param placementId Unique identifier for the ad placement.
     */
    public BannerAdUnit(String placementId) {
        super(placementId);
    }

    /**
     * Enables or disables the banner ad unit.
     *
     * @param isEnabled True to enable, false to disable.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Checks if the banner ad unit is enabled.
     *
     * @return True if enabled, false otherwise.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getPrefKey() {
        return StringDecoder.decode("", "") + getName();
    }

    @Override
    protected EventData prepareEvent(EventData data) {

        super.prepareEvent(data);

        data.setEnabled(isEnabled());

        return data;
    }
}
