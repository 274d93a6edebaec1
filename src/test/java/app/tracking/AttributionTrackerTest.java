/*
 * Runs AttributionTracker's first-foreground path against the two local backends and records what
 * happens instead of a request. setUp clears prefs, enables feature flags through
 * FeatureFlagsInitializer, starts the backends and registers a listener whose counters show
 * whether attribution was loaded or updated. The test captures System.err to find the stack frames
 * printed while the payload is built. It then runs the poll and re-attribution jobs directly.
 * tearDown stops the backends, clears prefs and turns the flags off.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics2.AnalyticsBootstrap;
import app.hosts.TestMetaData;
import app.network.HttpReporter;
import app.network.TestBackend;
import features.FeatureFlagsInitializer;
import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AttributionTrackerTest {
    private final AtomicInteger loaded = new AtomicInteger();
    private final AtomicInteger updated = new AtomicInteger();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMetaData.clearPrefs();
        new FeatureFlagsInitializer().initialize(app);
        backend = new TestBackend();
        AttributionTracker.getInstance().addListener(new AttributionListener() {
            @Override
            public void onAttributionLoaded() {
                loaded.incrementAndGet();
            }

            @Override
            public void onAttributionUpdated() {
                updated.incrementAndGet();
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestMetaData.clearPrefs();
        TestMetaData.setFeatureFlags(false);
    }

    // The first foreground asks for attribution once the identifiers are there (stored as AnalyticsBootstrap stores
    // the advertising id) or the 8 s timeout passes. The payload reads the screen size through a system service under
    // a hidden name (""): none is there, so building it fails and no request leaves (the same name is cast to two
    // service types, so no service under it could serve). The poll and the re-attribution check read the stored
    // attribution under the hidden key the identifier shares, and fail on its type.
    @Test
    public void attributionRequestStopsWhileBuildingThePayload() throws Exception {
        AnalyticsBootstrap.putStringPref(StringDecoder.decode("", ""), "advertising-id-1");
        HttpReporter.getInstance().resetHost(StringDecoder.decode("", ""));
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends each printed line straight into the buffer, so the traces are there when
        // it is read after the finally block.
        System.setErr(new PrintStream(printed, true));
        try {
            AttributionTracker.getInstance().setForeground(true);
            // Eight seconds of looper time cover the timeout, so the request path runs either way;
            // settle then gives background work time to show up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            TestBackend.settle();
        } finally {
            // Restored in finally so a failure inside does not leave later tests printing into
            // this buffer.
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("DeviceUtils.getScreenSize"));
        assertTrue(printed.toString().contains("AttributionTracker.buildActivityPayload"));
        assertEquals(0, updated.get());
        assertEquals(0, loaded.get());
        // Each job runs on its own. The expected outcome is a ClassCastException, and fail is
        // reached only if the job returns normally.
        for (Runnable job : new Runnable[]{AttributionTracker.getInstance()::pollAttribution,
                AttributionTracker.getInstance()::checkReattribution}) {
            try {
                job.run();
                fail("shared hidden key read as another type");
            } catch (ClassCastException expected) {
            }
        }
        // The reset host is still not the last host and neither backend counted a request, so no
        // attempt reached a backend.
        assertFalse(HttpReporter.getInstance().isLastHost(StringDecoder.decode("", "")));
        assertEquals(0, backend.received());
    }
}
