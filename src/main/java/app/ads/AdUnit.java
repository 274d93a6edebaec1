package app.ads;

import android.app.Activity;
import analytics.EventData;
import analytics.EventListener;
import strings.StringDecoder;

/**
 * Abstract base class for ad units, extending FrequencyCapper to manage
 * advertisement display frequency and behavior.
 */
public abstract class AdUnit extends FrequencyCapper {

    // The most recent price of the ad unit.
    private double lastPrice;

    // Unique identifier for the ad placement.
    private String placementId;

    // Revenue generated from the ad.
    private double revenue;

    // Event listener to track ad events.
    protected EventListener listener;

    /**
     * Constructor for AdUnit.
     *
     * @param placementId Unique ID for the ad placement.
     */
    public AdUnit(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Returns the last recorded price for the ad unit.
     * @return The last price of the ad unit.
     */
    public double getLastPrice() {
        return lastPrice;
    }

    /**
     * Returns the placement ID for the ad unit.
     * @return The ad placement ID.
     */
    public String getPlacementId() {
        return placementId;
    }

    public EventListener getListener() {
        return listener;
    }

    /**
     * Returns the revenue generated from this ad unit.
     * @return The revenue amount.
     */
    public double getRevenue() {
        return this.revenue;
    }

    /**
     * Prepares the event data by setting the session ID based on the ad unit's name.
     * @param data The event data to prepare.
     * @return The prepared event data.
     */
    protected EventData prepareEvent(EventData data) {
        if (StringDecoder.decode("", "").equals(getName())) {
            data.setType(StringDecoder.decode(
                            "", ""));
        } else {
            data.setType(data.getNetworkName());
        }
        return data;
    }

    /**
     * Initializes the ad unit with the provided activity and parameters.
     * @param activity The activity context in which the ad will be initialized.
     * @param parameters Parameters required for ad initialization.
     */
    public abstract void initialize(Activity activity, String parameters);

    /**
     * Checks whether the ad is ready to be displayed.
     * @return true if the ad is ready; false otherwise.
     */
    public abstract boolean isReady();

    /**
     * Sets the revenue generated from this ad unit.
     * @param revenue The revenue amount to set.
     */
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the last price for the ad unit.
     * @param price The most recent price to set.
     */
    public void setLastPrice(double price) {
        this.lastPrice = price;
    }
}
