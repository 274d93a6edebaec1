/*
 * Runs AnalyticsBootstrap.initialize on the Robolectric application, with an advertising id and
 * referrer set through their setters, and waits for its work on the shared pool. It then checks
 * what SecurePrefs holds and when Firebase gets a user id. setUp and tearDown clear the
 * preferences and the set values, so each test starts from nothing.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.appevents.h_2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.SecurePrefs;
import app.executor.ExecutorHolder;
import app.hosts.TestMetaData;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBootstrapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same Firebase instance the bootstrap uses, so the user id it sets can be read back here.
     */
    private final FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);

    @Before
    public void setUp() {
        TestMetaData.clearPrefs();
        firebase.setUserId(null);
    }

    @After
    public void tearDown() {
        AdvertisingIdClient.setAdvertisingId(null);
        h_2.setReferrer(null);
        firebase.setUserId(null);
        TestMetaData.clearPrefs();
    }

    @Test
    public void identifiersAreFetchedAndKeptUnderTheOneHiddenKey() throws Exception {
        AdvertisingIdClient.setAdvertisingId("ad-id-1");
        h_2.setReferrer("utm_source=test");
        initializeAndWait();
        String kept = SecurePrefs.getString("", null);
        // Any of the three identifiers is accepted as the kept value; the failure message shows
        // the value found.
        assertTrue(kept, Arrays.asList("ad-id-1", firebase.getAppInstanceId().getResult(), "utm_source=test").contains(kept));
    }

    @Test
    public void userIdIsRetriedEveryTwoSecondsAtMost29Times() throws Exception {
        // No advertising id and no referrer: only the Firebase id is kept, after the first user-id attempt.
        AdvertisingIdClient.setAdvertisingId("");
        initializeAndWait();
        // Clears what this run stored, so that the value put later is the only one a retry can
        // find.
        TestMetaData.clearPrefs();
        // Idling 56 seconds runs every attempt due by then; none can find a value yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(56));
        SecurePrefs.putLong("", 1700000000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The value put at 56 seconds is found by the attempt due within the next 2 seconds.
        assertEquals("1700000000", firebase.getUserId());

        firebase.setUserId(null);
        TestMetaData.clearPrefs();
        // A second run from cleared state checks the other side of the limit.
        initializeAndWait();
        TestMetaData.clearPrefs();
        // With the value put only after 58 seconds, i.e. 29 two-second intervals, no later attempt
        // finds it, even after another 10 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        SecurePrefs.putLong("", 1700000000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNull(firebase.getUserId());
    }

    /**
     * Waits until three more pool tasks have completed than before initialize, for at most 5
     * seconds; on timeout it returns without failing.
     */
    private void initializeAndWait() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ExecutorHolder.getInstance().getPool();
        long done = pool.getCompletedTaskCount() + 3;
        new AnalyticsBootstrap().initialize(app);
        long end = System.currentTimeMillis() + 5000;
        while (pool.getCompletedTaskCount() < done && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }
}
