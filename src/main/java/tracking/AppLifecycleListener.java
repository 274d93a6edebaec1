/*
 * Maps the two AttributionListener callbacks through default methods, loaded to onForeground and
 * updated to onBackground, so an implementer supplies only those two.
 */
package tracking;

import app.tracking.AttributionListener;

// TrackingInitializer's listener: EventBatcher goes to its foreground path once attribution is loaded,
// and back to batching when the request failed.
public interface AppLifecycleListener extends AttributionListener {
    void onForeground();

    void onBackground();

    @Override
    default void onAttributionLoaded() {
        onForeground();
    }

    @Override
    default void onAttributionUpdated() {
        onBackground();
    }
}
