/*
 * A signal with no arguments; the referrer itself is not passed to the callback.
 */
package app.referrer;

// InstallReferrerFetcher calls it once the install referrer has been read (ReferrerInitializer).
public interface ReferrerCallback {
    void onReferrerFetched();
}
