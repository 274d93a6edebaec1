/*
 * Runs a list of AppInitializer instances against the Application in insertion order.
 * addInitializer returns this so that calls can be chained, and duplicates are kept and run once
 * per addition.
 */
package bootstrap;

import android.app.Application;

import app.init.AppInitializer;

import java.util.ArrayList;
import java.util.List;

public class InitializerChain {
    private final List<AppInitializer> initializers = new ArrayList<>();

    public InitializerChain addInitializer(AppInitializer initializer) {
        initializers.add(initializer);
        return this;
    }

    /**
     * An exception from one initializer propagates and stops the rest of the chain.
     */
    public void initializeAll(Application app) {
        if (!initializers.isEmpty()) {
            for (AppInitializer initializer : initializers) {
                initializer.initialize(app);
            }
        }
    }
}
