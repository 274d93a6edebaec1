/*
 * Two notifications with no arguments; implementers receive no data with either call.
 */
package app.tracking;

// What AttributionTracker tells its listeners: attribution loaded (answer handled) or updated (request failed, retry set).
public interface AttributionListener {
    void onAttributionLoaded();

    void onAttributionUpdated();
}
