/*
 * Runs the initializer chain that SdkInitializer.buildInitializers returns, reached by reflection,
 * and then drives Robolectric activities through the callbacks that chain registers. setUp writes
 * the two referrer tokens into meta-data. tearDown detaches the EventBridge session, turns feature
 * flags off, resets AppState's pending and launched flags and removes one pref entry, so each test
 * starts alike. The chain test swaps ExecutorHolder's pool for a counting one to know when
 * background work is done. The other two tests start one activity with a recorded session and
 * differ only in the stored launched flag.
 */
package bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.activity.ActivityStack;
import app.device.SecurePrefs;
import app.hosts.TestMetaData;
import app.executor.ExecutorHolder;
import features.FeatureFlags;
import state.AppState;
import state.AppStateInitializer;

// SdkInitializer's chain run by InitializerChain.initializeAll, and activities driving ActivityTracker.
@RunWith(RobolectricTestRunner.class)
public class InitializerChainTest {
    /**
     * Reuses NativeBridgeTest's recorder, so launches that reach the session can be counted.
     */
    private final NativeBridgeTest.RecordingHolder holder = new NativeBridgeTest.RecordingHolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestMetaData.set("referrer.source", "app-token");
        TestMetaData.set("referrer.term", "event-token");
    }

    @After
    public void tearDown() throws Exception {
        EventBridge.getInstance().attachSession(null, null);
        TestMetaData.setFeatureFlags(false);
        AppState.markPending(false);
        AppState.setLaunched(false);
        SecurePrefs.getPrefs().edit().remove("").commit();
    }

    @Test
    public void chainLeavesEachInitializersEffect() throws Exception {
        // Starts as a first launch so the chain can be seen storing true while AppState reports
        // not launched.
        SecurePrefs.putBoolean("app_launched", false);
        int connections = InstallReferrerClient.getConnectionCount();

        // ThreadPoolExecutor.getTaskCount misses a task that an idle worker has taken but not yet started, so the chain
        // runs on a pool of the same kind that counts each task handed to it.
        CountingPool pool = new CountingPool();
        // The pool field is read and replaced by reflection; the old pool is kept so finally can
        // put it back.
        Field poolField = ExecutorHolder.class.getDeclaredField("pool");
        poolField.setAccessible(true);
        Object appPool = poolField.get(ExecutorHolder.getInstance());
        poolField.set(ExecutorHolder.getInstance(), pool);
        try {
            Method build = SdkInitializer.class.getDeclaredMethod("buildInitializers");
            build.setAccessible(true);
            ((InitializerChain) build.invoke(null)).initializeAll(app);

            // Each assertion checks one initializer's effect: the launch flags, timing, a referrer
            // connection, the Adjust app token from meta-data and the feature flags.
            assertFalse(AppState.isLaunched());
            assertTrue(SecurePrefs.getBoolean("app_launched", false));
            assertTrue(AppState.isTimingEnabled());
            assertTrue(InstallReferrerClient.getConnectionCount() > connections);
            assertEquals("app-token", Adjust.getConfig().appToken);
            assertTrue(FeatureFlags.isEnabled());

            // Hidden pref keys collide: the ids the chain stores (on its pool) under "" make the stored-timestamp read in
            // AnalyticsTracker.trackAdjustEvent throw, which drops every event. Wait for every task handed to the pool to
            // complete, then clear that to see the events below.
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to 10 s until every task counted by execute has completed; if time runs
            // out, the assertion below fails with both counts.
            while (pool.getCompletedTaskCount() < pool.handed.get() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertEquals("tasks handed to the pool that completed", pool.handed.get(), pool.getCompletedTaskCount());
        } finally {
            // The app's pool goes back before shutdown, so later code uses it again and the
            // counting pool's threads can end.
            poolField.set(ExecutorHolder.getInstance(), appPool);
            pool.shutdown();
        }

        SecurePrefs.getPrefs().edit().remove("").commit();
        // Baseline taken after that entry is removed, so only events from the activity below are
        // counted.
        int events = Adjust.getEvents().size();

        // The chain's activity callbacks: AppState counts the activity; LifecycleTracker (start, resume), CoreInitializer
        // (foreground) and SessionTracker (its timed span) record events.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            assertTrue(AppState.isForeground());
            // At least four, one for each recording callback named above; more are allowed.
            assertTrue(Adjust.getEvents().size() >= events + 4);
        } finally {
            controller.pause().stop().destroy();
        }
        assertFalse(AppState.isForeground());
    }

    // ExecutorHolder's pool, counting the tasks handed to it.
    private static final class CountingPool extends ThreadPoolExecutor {
        final AtomicLong handed = new AtomicLong();

        CountingPool() {
            // Core size 0, unbounded maximum and a SynchronousQueue give every task its own thread
            // at once, with idle threads ending after 60 s.
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable task) {
            // Counted before delegating, so a task is counted even when no worker has started it
            // yet.
            handed.incrementAndGet();
            super.execute(task);
        }
    }

    @Test
    public void firstActivityTakesTheForegroundPath() {
        startWithSession(false);
        // No ad ready: the app-open path is marked pending and the state event reaches the engine's session.
        assertTrue(AppState.isSuppressed());
        assertEquals(1, holder.launched.size());
    }

    @Test
    public void launchedBeforeRecordsTheStateAndClearsTheFlag() {
        startWithSession(true);
        assertFalse(AppState.isLaunched());
        assertFalse(AppState.isSuppressed());
        assertEquals(1, holder.launched.size());
    }

    private void startWithSession(boolean launchedBefore) {
        AppState.markPending(false); // other test classes' activities may have left it set
        SecurePrefs.putBoolean("app_launched", launchedBefore);
        new AppStateInitializer().initialize(app);
        assertEquals(launchedBefore, AppState.isLaunched());
        EventBridge.getInstance().attachSession(null, holder);
        // Configures the session type and status as engine, so state events reach holder through
        // it.
        NativeBridge.configure("{\"\":\"engine\"}");

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            assertEquals(controller.get(), ActivityStack.getInstance().getTop());
        } finally {
            controller.pause().stop().destroy();
        }
        assertFalse(ActivityStack.getInstance().hasActivities());
    }
}
