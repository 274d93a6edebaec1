/*
 * Has a single abstract method, so a lambda can serve as the callback.
 */
package tracking;

// AdjustManager calls it when Adjust has read the adid (AdjustInitializer then asks for attribution).
public interface AttributionCallback {
    void onAdidReady();
}
