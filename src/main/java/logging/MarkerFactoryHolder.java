/*
 * Holds one marker factory, chosen when the class is first initialized, and forwards marker
 * lookups to it. The static initializer asks the binder for a factory and substitutes a
 * NoopMarkerFactory when the binder class cannot be loaded.
 */
package logging;

import logsupport.Log2;
import logsupport.NoopMarkerFactory;

import org.slf4j.IMarkerFactory;
import org.slf4j.impl.StaticMarkerBinder;

public class MarkerFactoryHolder {
    static IMarkerFactory markerFactory;

    static {
        try {
            markerFactory = MarkerFactoryHolder.bindMarkerFactory();
        }
        catch (NoClassDefFoundError noClassDefError) {
            markerFactory = new NoopMarkerFactory();
        }
        catch (Exception exception) {
            Log2.error("Unexpected failure while binding MarkerFactory", exception);
        }
    }

    private MarkerFactoryHolder() {
    }

    /**
     * NoClassDefFoundError is left to propagate so that a missing binder class reaches the static
     * initializer, which swaps in the no-op factory.
     */
    private static IMarkerFactory bindMarkerFactory() throws NoClassDefFoundError {
        try {
            return StaticMarkerBinder.getSingleton().getMarkerFactory();
        }
        catch (NoSuchMethodError nsmx) {
            // Fall back to the static field when getSingleton() is missing
            return StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
    }

    public static Marker getMarker(String name) {
        return markerFactory.c(name);
    }

    public static IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }

    public static Marker getDetachedMarker(String name) {
        return markerFactory.a(name);
    }
}
