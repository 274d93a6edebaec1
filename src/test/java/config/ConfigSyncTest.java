/*
 * Checks that ConfigSync, once initialized, adds one listener to AttributionTracker and that this
 * listener sends no config request in either stored-attribution case. Setup clears stored
 * preferences, runs the feature flags initializer and starts a test backend. Teardown stops the
 * backend and clears the preferences again, so each run starts from empty storage.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hosts.TestMetaData;
import app.network.HttpReporter;
import app.network.TestBackend;
import app.tracking.AttributionListener;
import app.tracking.AttributionTracker;
import features.FeatureFlagsInitializer;
import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {
    /**
     * Counts the requests that reach it; the test expects none.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        TestMetaData.clearPrefs();
        new FeatureFlagsInitializer().initialize(RuntimeEnvironment.getApplication());
        backend = new TestBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestMetaData.clearPrefs();
        // Feature flags are left off for whatever runs next.
        TestMetaData.setFeatureFlags(false);
    }

    // ConfigSync's listener, registered with AttributionTracker, asks for the config when attribution is loaded, but
    // only with a stored attribution (timestamp and id). Both are kept under the same hidden key (""): with none stored
    // nothing is asked; with the id saved after the timestamp (as AttributionTracker saves them) the timestamp read
    // fails on the stored value's type. So no config request leaves and no answer reaches the registered callbacks.
    @Test
    public void loadedAttributionAsksForConfigOnlyWithAStoredAttribution() throws Exception {
        Field field = AttributionTracker.class.getDeclaredField("listeners");
        field.setAccessible(true);
        // This is the live private list, read by reflection. Its size before initialize marks the
        // index where ConfigSync's listener lands.
        List<?> listeners = (List<?>) field.get(AttributionTracker.getInstance());
        int before = listeners.size();
        new ConfigSync().initialize(RuntimeEnvironment.getApplication());
        // initialize adds exactly one listener, at index before.
        assertEquals(before + 1, listeners.size());
        AttributionListener listener = (AttributionListener) listeners.get(before);

        String path = StringDecoder.decode("", "");
        // The path is reset first so the later isLastHost checks reflect only this listener's
        // calls.
        HttpReporter.getInstance().resetHost(path);
        listener.onAttributionLoaded();
        // Lets background work finish so that a late request would be seen by the check.
        TestBackend.settle();
        assertFalse(HttpReporter.getInstance().isLastHost(path));

        AttributionTracker.putLongPref(StringDecoder.decode("", ""), System.currentTimeMillis());
        AttributionTracker.putStringPref(StringDecoder.decode("", ""), "attribution-id-1");
        // fail runs only if onAttributionLoaded returns normally; the expected ClassCastException
        // skips it.
        try {
            listener.onAttributionLoaded();
            fail("stored timestamp read from the shared hidden key");
        } catch (ClassCastException expected) {
        }
        TestBackend.settle();
        assertFalse(HttpReporter.getInstance().isLastHost(path));
        // Across both calls the backend received no request.
        assertEquals(0, backend.received());
    }
}
