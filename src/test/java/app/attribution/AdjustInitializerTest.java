/*
 * Tests AdjustInitializer's start sequence: the config takes the referrer.source app token and
 * sendInBackground, a global callback parameter and one third-party sharing are added, and two
 * events are tracked. The adid is then saved to SecurePrefs and attribution changes produce
 * events. Adjust's state lives across test classes, so setUp and tearDown reset it with
 * initSdk(null), and tearDown also resets attribution and adid.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.EventBatcher;
import app.device.SecurePrefs;
import app.hosts.TestMetaData;

@RunWith(RobolectricTestRunner.class)
public class AdjustInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestMetaData.clearPrefs();
        Adjust.initSdk(null); // other test classes may have started Adjust
        TestMetaData.set("referrer.source", "app-token");
        TestMetaData.set("referrer.term", "evt-token");
        EventBatcher.getInstance().onBackground();
    }

    @After
    public void tearDown() {
        Adjust.initSdk(null);
        Adjust.setAttribution(null);
        Adjust.setAdid(null);
        TestMetaData.clearPrefs();
    }

    @Test
    public void adjustStartsKeepsTheAdidAndReportsAttributionChanges() {
        // Sharings and events accumulate across tests, so both are counted relative to these
        // sizes.
        int sharings = Adjust.getThirdPartySharings().size();
        int events = Adjust.getEvents().size();
        new AdjustInitializer().initialize(app);
        AdjustConfig config = Adjust.getConfig();
        assertEquals("app-token", config.appToken);
        assertTrue(config.sendInBackground);
        assertTrue(Adjust.getGlobalCallbackParameters().containsKey(""));
        assertEquals(sharings + 1, Adjust.getThirdPartySharings().size());
        // the start event and the SDK version event
        assertEquals(events + 2, Adjust.getEvents().size());

        Adjust.setAdid("adid-1");
        // Setting the adid triggers a callback that stores it in SecurePrefs.
        assertEquals("adid-1", SecurePrefs.getString("", null));

        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "network-1";
        Adjust.setAttribution(attribution);
        // At least one more event follows the attribution change; >= allows for extra events.
        assertTrue(Adjust.getEvents().size() >= events + 3);
    }

    @Test
    public void startStopsAtThirdPartySharingWhenTheHiddenKeyHoldsAnotherType() {
        // The attribution delay is kept under the same hidden key the sharing flag is read from as an int.
        SecurePrefs.putLong("", 1500L);
        int events = Adjust.getEvents().size();
        // The exception escapes before Adjust is started: no config is set and no events are
        // tracked.
        assertThrows(ClassCastException.class, () -> new AdjustInitializer().initialize(app));
        assertNull(Adjust.getConfig());
        assertEquals(events, Adjust.getEvents().size());
    }
}
