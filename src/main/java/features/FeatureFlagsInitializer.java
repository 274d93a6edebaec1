/*
 * Sets the shared flag to true when the initializer runs; this initializer never sets it back.
 */
package features;

import android.app.Application;

import app.init.AppInitializer;

// Turns FeatureFlags on once the chain has set up what those features use.
public class FeatureFlagsInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        FeatureFlags.setEnabled(true);
    }
}
