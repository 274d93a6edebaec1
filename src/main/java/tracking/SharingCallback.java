/*
 * Default methods route a loaded attribution to onSharingRequested and an updated one to
 * onRegistered, leaving implementers only these two methods to write.
 */
package tracking;

import app.tracking.AttributionListener;

// AdjustInitializer's listener: third-party sharing is set up from the organic flag a loaded attribution stored.
public interface SharingCallback extends AttributionListener {
    void onRegistered();

    void onSharingRequested();

    @Override
    default void onAttributionLoaded() {
        onSharingRequested();
    }

    @Override
    default void onAttributionUpdated() {
        onRegistered();
    }
}
