/*
 * Keeps one process-wide boolean that starts false. The setter is package-private, so only code in
 * this package can change it.
 */
package features;

// One switch for the network-bound features: attribution and config requests (AttributionTracker, ConfigSync),
// market links (DeviceUtils) and the engine's flag value (NativeBridge). Off until FeatureFlagsInitializer runs.
public final class FeatureFlags {

    /**
     * Volatile, so a value set on the init thread is seen by readers on other threads.
     */
    private static volatile boolean enabled;

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    static void setEnabled(boolean value) {
        enabled = value;
    }
}
