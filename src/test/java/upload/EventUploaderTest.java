/*
 * Checks that EventUploader keeps a flushed batch once after all hosts fail, and sends it again on
 * foreground. Setup empties what earlier tests left, starts a test backend and turns batching on.
 * Teardown turns batching off and clears the kept batches. pending() reaches the uploader's
 * private list so the test can watch and clear it.
 */
package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.EventBatcher;
import app.hosts.TestMetaData;
import app.network.HttpReporter;
import app.network.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Drain what earlier tests left (with no host every send fails at once) before the hosts are set.
        System.clearProperty(HttpReporter.HOSTS_PROPERTY);
        TestMetaData.clearPrefs();
        EventBatcher.getInstance().onBackground();
        EventBatcher.getInstance().forceFlush();
        // Runs the work posted by the flush, so any failed send has been kept before the list is
        // cleared.
        ShadowLooper.idleMainLooper();
        pending().clear();
        backend = new TestBackend();
        TestMetaData.set("referrer.flag", "1");
    }

    @After
    public void tearDown() throws Exception {
        // Batching is turned back off, so later tests start unbatched.
        TestMetaData.set("referrer.flag", "0");
        backend.stop();
        pending().clear();
    }

    // Background events are batched (referrer.flag = 1); the tenth flushes the batch to EventUploader. Its send fails
    // on each host in turn (the interceptor's hidden header name); the batch is kept once, after the last host, and
    // sent again when the app comes to the foreground.
    @Test
    public void flushedBatchIsKeptAfterTheLastHostFailsAndResentOnForeground() throws Exception {
        for (int i = 1; i <= 10; i++) {
            EventBatcher.getInstance().track("level_up", new JSONObject().put("level", i));
        }
        // await waits until the batch is kept. settle then lets other work finish, and a single
        // entry still shows the batch was kept once, not once per host.
        assertTrue(TestBackend.await(() -> pending().size() == 1));
        TestBackend.settle();
        assertEquals(1, pending().size());
        // The kept batch holds all ten events, levels 1 to 10.
        assertEquals(10, pending().get(0).length());
        assertTrue(HttpReporter.getInstance().isLastHost("events"));

        EventBatcher.getInstance().onForeground();
        // onForeground takes the batch out at once and starts again from the first host.
        assertTrue(pending().isEmpty());
        assertFalse(HttpReporter.getInstance().isLastHost("events"));
        // The resend fails the same way and keeps the batch once more.
        assertTrue(TestBackend.await(() -> pending().size() == 1 && HttpReporter.getInstance().isLastHost("events")));
        assertEquals(0, backend.received());
    }

    @SuppressWarnings("unchecked")
    private static List<JSONArray> pending() {
        try {
            Field field = EventUploader.class.getDeclaredField("pending");
            field.setAccessible(true);
            return (List<JSONArray>) field.get(EventUploader.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
