/*
 * Drives ReferrerInitializer against InstallReferrerClient's scripted responses. One test checks
 * where an OK referrer goes: into SecurePrefs when no install time is stored, and out as an Adjust
 * event once one is. The other counts connection attempts while the service keeps disconnecting,
 * with the main looper's clock advanced by hand. Prefs are cleared before and after each test, and
 * tearDown sets the client back to SERVICE_UNAVAILABLE so later tests do not inherit a response.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.ReferrerDetails;

import java.time.Duration;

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
public class InstallReferrerFetcherTest {
    @Before
    public void setUp() {
        TestMetaData.clearPrefs();
    }

    @After
    public void tearDown() {
        InstallReferrerClient.setUp(InstallReferrerResponse.SERVICE_UNAVAILABLE, null);
        TestMetaData.clearPrefs();
    }

    @Test
    public void referrerIsStoredOrReportedOnceAnInstallTimeIsKept() {
        // The event token is put into meta-data first because the event path in the second half
        // reads it from there.
        TestMetaData.set("referrer.term", "evt-token");
        EventBatcher.getInstance().onBackground();
        InstallReferrerClient.setUp(InstallReferrerResponse.OK, new ReferrerDetails("utm_source=test", 0, 1700000000L));
        new ReferrerInitializer().initialize(RuntimeEnvironment.getApplication());
        assertEquals("utm_source=test", SecurePrefs.getString("", null));

        // With a time kept (under the same hidden key) the referrer goes out as an event instead.
        SecurePrefs.putLong("", 42L);
        // Baseline taken just before the second run, so exactly one new event is expected.
        int events = Adjust.getEvents().size();
        new ReferrerInitializer().initialize(RuntimeEnvironment.getApplication());
        assertEquals(42L, SecurePrefs.getLong("", 0));
        assertEquals(events + 1, Adjust.getEvents().size());
    }

    @Test
    public void disconnectionsReconnectAtOnceUpTo100ThenEveryThreeMinutesUntil120() {
        InstallReferrerClient.setUp(InstallReferrerResponse.SERVICE_DISCONNECTED, null);
        int start = InstallReferrerClient.getConnectionCount();
        new ReferrerInitializer().initialize(RuntimeEnvironment.getApplication());
        // 101 attempts on the first run: the initial connection plus 100 immediate reconnects.
        assertEquals(101, InstallReferrerClient.getConnectionCount() - start);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // Three minutes of looper time release one delayed reconnect. Three more hours reach the
        // total of 120, so no attempt is scheduled past it.
        assertEquals(102, InstallReferrerClient.getConnectionCount() - start);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        assertEquals(120, InstallReferrerClient.getConnectionCount() - start);
    }
}
