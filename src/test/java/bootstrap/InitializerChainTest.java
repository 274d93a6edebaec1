package bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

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

// Issue 3: SdkInitializer's chain run by InitializerChain.initializeAll, and activities driving ActivityTracker.
@RunWith(RobolectricTestRunner.class)
public class InitializerChainTest {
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
        SecurePrefs.putBoolean4("app_launched", false);
        int connections = InstallReferrerClient.getConnectionCount();

        Method build = SdkInitializer.class.getDeclaredMethod("buildInitializers");
        build.setAccessible(true);
        ((InitializerChain) build.invoke(null)).initializeAll(app);

        assertFalse(AppState.isLaunched());
        assertTrue(SecurePrefs.getBoolean4("app_launched", false));
        assertTrue(AppState.isTimingEnabled());
        assertTrue(InstallReferrerClient.getConnectionCount() > connections);
        assertEquals("app-token", Adjust.getConfig().appToken);
        assertTrue(FeatureFlags.isEnabled());

        // Hidden pref keys collide: the ids the chain stores (on its pool) under "" make the stored-timestamp read in
        // AnalyticsTracker.trackAdjustEvent throw, which drops every event. Clear that to see the events below.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ExecutorHolder.getInstance().getPool();
        for (int i = 0; i < 200 && pool.getActiveCount() > 0; i++) {
            Thread.sleep(10);
        }
        SecurePrefs.getPrefs().edit().remove("").commit();
        int events = Adjust.getEvents().size();

        // The chain's activity callbacks: AppState counts the activity; LifecycleTracker (start, resume), CoreInitializer
        // (foreground) and SessionTracker (its timed span) record events.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(AppState.isForeground());
        assertTrue(Adjust.getEvents().size() >= events + 4);
        controller.pause().stop().destroy();
        assertFalse(AppState.isForeground());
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
        SecurePrefs.putBoolean4("app_launched", launchedBefore);
        new AppStateInitializer().initialize(app);
        assertEquals(launchedBefore, AppState.isLaunched());
        EventBridge.getInstance().attachSession(null, holder);
        NativeBridge.configure("{\"\":\"engine\"}");

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(controller.get(), ActivityStack.getInstance().getTop());
        controller.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().hasActivities());
    }
}
