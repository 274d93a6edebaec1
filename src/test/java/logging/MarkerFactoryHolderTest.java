/*
 * Checks that MarkerFactoryHolder takes its factory from SLF4J's StaticMarkerBinder and, when no
 * binder class can be loaded, falls back to NoopMarkerFactory.
 */
package logging;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.slf4j.impl.StaticMarkerBinder;

public class MarkerFactoryHolderTest {
    @Test
    public void bindsTheBindersFactory() {
        assertSame(StaticMarkerBinder.getSingleton().getMarkerFactory(), MarkerFactoryHolder.getMarkerFactory());
        Marker marker = MarkerFactoryHolder.getMarker("audit");
        // Named markers are cached per name, while a detached marker is new on each call.
        assertSame(marker, MarkerFactoryHolder.getMarker("audit"));
        assertNotSame(marker, MarkerFactoryHolder.getDetachedMarker("audit"));
    }

    @Test
    public void fallsBackToANoopFactoryWithoutABinder() throws Exception {
        URL classes = MarkerFactoryHolder.class.getProtectionDomain().getCodeSource().getLocation();
        // A loader whose parent is the bootstrap loader. It reads the same compiled classes but
        // refuses every org.slf4j.impl class, so the binder lookup fails.
        ClassLoader noBinder = new URLClassLoader(new URL[] {classes}, null) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("org.slf4j.impl.")) throw new ClassNotFoundException(name);
                return super.loadClass(name, resolve);
            }
        };
        Class<?> holder = Class.forName(MarkerFactoryHolder.class.getName(), true, noBinder);
        // The class is compared by name because the fallback is loaded by the other loader.
        assertEquals("logsupport.NoopMarkerFactory", holder.getMethod("getMarkerFactory").invoke(null).getClass().getName());
    }
}
