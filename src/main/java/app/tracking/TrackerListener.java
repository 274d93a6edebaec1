/*
 * Maps the two attribution callbacks onto onReady and onPending through default methods, so
 * implementers override only those two.
 */
package app.tracking;

// ConfigSync's listener: the config request waits for a loaded attribution (ready); a failed one leaves it pending.
public interface TrackerListener extends AttributionListener {
    void onPending();

    void onReady();

    @Override
    default void onAttributionLoaded() {
        onReady();
    }

    @Override
    default void onAttributionUpdated() {
        onPending();
    }
}
