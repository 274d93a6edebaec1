/*
 * Tests EventBatcher routing as NativeBridge.openScreen triggers it. Events go straight to Adjust
 * unless the referrer.flag meta value turns batching on; then they collect in EventBatcher's
 * private pendingEvents until the tenth hands the batch to EventUploader's pending list. Both
 * lists are read by reflection. setUp clears the reporter hosts property so the upload has no host
 * and stays queued where the test can see it; tearDown puts the property back.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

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

import app.hosts.TestMetaData;
import app.network.HttpReporter;
import bootstrap.NativeBridge;
import upload.EventUploader;

@RunWith(RobolectricTestRunner.class)
public class EventBatcherTest {
    private String hosts;

    @Before
    public void setUp() throws Exception {
        // clearProperty returns the previous value, kept so tearDown can restore it.
        hosts = System.clearProperty(HttpReporter.HOSTS_PROPERTY);
        TestMetaData.clearPrefs();
        TestMetaData.set("referrer.term", "evt-token");
        // The singleton may hold a batch from an earlier test: forcing a flush and idling moves it
        // to the uploader, which is then emptied.
        EventBatcher.getInstance().onBackground();
        EventBatcher.getInstance().forceFlush();
        ShadowLooper.idleMainLooper();
        uploads().clear();
    }

    @After
    public void tearDown() throws Exception {
        uploads().clear();
        if (hosts != null) {
            System.setProperty(HttpReporter.HOSTS_PROPERTY, hosts);
        }
    }

    @Test
    public void foregroundEventGoesToAdjustWithTheEventToken() throws Exception {
        EventBatcher.getInstance().onForeground();
        int before = Adjust.getEvents().size();
        NativeBridge.openScreen(1, "level_up", "{\"level\":3}");
        List<AdjustEvent> events = Adjust.getEvents();
        assertEquals(before + 1, events.size());
        assertEquals("evt-token", events.get(events.size() - 1).eventToken);
        // No pending entry shows the foreground event skipped batching.
        assertEquals(0, pending().size());
    }

    @Test
    public void backgroundEventGoesToAdjustUnlessBatchingIsOn() throws Exception {
        int before = Adjust.getEvents().size();
        NativeBridge.openScreen(1, "level_up", "{\"level\":3}");
        assertEquals(before + 1, Adjust.getEvents().size());
        assertEquals(0, pending().size());

        // referrer.flag = 1: batched. No name is immediate (the immediate names are hidden), so the first
        // event waits; the tenth flushes the batch to EventUploader (whose send fails with no host: it keeps it).
        TestMetaData.set("referrer.flag", "1");
        NativeBridge.openScreen(1, "level_up", "{\"level\":1}");
        // The first batched event is held instead of being sent.
        assertEquals(1, pending().size());
        for (int i = 2; i <= 9; i++) {
            NativeBridge.openScreen(1, "level_up", "{\"level\":" + i + "}");
        }
        assertEquals(9, pending().size());
        assertEquals(0, uploads().size());
        NativeBridge.openScreen(1, "level_up", "{\"level\":10}");
        // The tenth event empties pendingEvents at once, while the hand-off to EventUploader only
        // shows up after the main looper runs.
        assertEquals(0, pending().size());
        ShadowLooper.idleMainLooper();
        assertEquals(1, uploads().size());
        JSONArray batch = uploads().get(0);
        assertEquals(10, batch.length());
        // Every key of the envelope is hidden (""), so the event's parameters end up innermost.
        JSONObject first = batch.getJSONObject(0).getJSONObject("").getJSONObject("").getJSONObject("");
        assertEquals(1, first.getInt("level"));
        // Batched events never reach Adjust: the count is still the one from the first, unbatched
        // event.
        assertEquals(before + 1, Adjust.getEvents().size());
    }

    private static List<?> pending() throws Exception {
        // Returns the live list, not a copy, so its size follows the batcher's state.
        return (List<?>) field(EventBatcher.class, "pendingEvents").get(EventBatcher.getInstance());
    }

    @SuppressWarnings("unchecked")
    static List<JSONArray> uploads() throws Exception {
        return (List<JSONArray>) field(EventUploader.class, "pending").get(EventUploader.getInstance());
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
