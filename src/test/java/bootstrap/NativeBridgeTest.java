/*
 * Calls NativeBridge entry points as the engine would and checks each effect through recorded
 * sinks. Those sinks are RecordingHolder for session launches, Adjust events, Firebase and
 * Facebook logged events, Robolectric's log and started activities. setUp gives every test a
 * started activity, the holder attached as EventBridge's session and the event token in meta-data.
 * tearDown detaches the session, destroys the activity and turns debug and feature flags off. idle
 * advances the main looper so posted work runs before the assertions.
 */
package bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.device.SecurePrefs;
import app.hosts.TestMetaData;
import constants.StringKeyHolder;
import features.FeatureFlagsInitializer;

// Each NativeBridge call from the engine's side. Events that reach AnalyticsTracker/EventBatcher are seen
// as Adjust events (the event token is the manifest's referrer.term meta-data).
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    /**
     * Records each launch as "type/status/name=value" and reports success, so tests can read which
     * events reached the session and in what order.
     */
    static final class RecordingHolder extends StringKeyHolder {
        final List<String> launched = new ArrayList<>();

        @Override
        public boolean tryLaunch(String type, String status, Activity activity, String name, String value) {
            launched.add(type + "/" + status + "/" + name + "=" + value);
            return true;
        }
    }

    static void idle() {
        // Advances the main looper 20 ms, running work posted with no longer delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private final RecordingHolder holder = new RecordingHolder();
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestMetaData.set("referrer.term", "event-token");
        // Removes that pref entry so a value left by another test does not affect event tracking
        // here.
        SecurePrefs.getPrefs().edit().remove("").commit();
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        EventBridge.getInstance().attachSession(activity, holder);
    }

    @After
    public void tearDown() throws Exception {
        EventBridge.getInstance().attachSession(null, null);
        controller.pause().stop().destroy();
        NativeBridge.setDebug(false);
        TestMetaData.setFeatureFlags(false);
    }

    @Test
    public void configureSetsTheSessionThatEventsGoThrough() {
        NativeBridge.configure("{\"\":\"engine\"}");
        EventBridge.getInstance().recordEvent("state", "on");
        assertEquals("engine/engine/state=on", holder.launched.get(0));

        // No type/status in the JSON (or no JSON): the error branch keeps the session as it was.
        NativeBridge.configure("{}");
        NativeBridge.configure("not json");
        EventBridge.getInstance().recordEvent("state", "off");
        // The second record still reads engine/engine, so neither bad configure call changed the
        // session.
        assertEquals("engine/engine/state=off", holder.launched.get(1));

        // Replay: only the hidden tracked names are buffered (isTrackedKey), so nothing is replayed.
        idle();
        assertEquals(2, holder.launched.size());
    }

    @Test
    public void getValueAndSetDebug() {
        NativeBridge.setDebug(true);
        ShadowLog.clear();
        // With debug on, each getValue call logs one line, two in all, and both keys give an empty
        // result.
        assertEquals("", NativeBridge.getValue(""));
        assertEquals("", NativeBridge.getValue("locale"));
        assertEquals(2, ShadowLog.getLogs().size());

        NativeBridge.setDebug(false);
        ShadowLog.clear();
        NativeBridge.getValue("locale");
        // With debug off, the same call logs nothing.
        assertTrue(ShadowLog.getLogs().isEmpty());
    }

    @Test
    public void jsonEventsScreensAndActionsAreRecorded() {
        int events = Adjust.getEvents().size();
        NativeBridge.handleJsonEvent("{\"level\":3}");
        NativeBridge.handleJsonEvent("not json");
        // Only the valid JSON becomes an event; the malformed one adds none.
        assertEquals(events + 1, Adjust.getEvents().size());

        // In these calls the first argument picks the sink: 1 adds an Adjust event, 2 logs to
        // Firebase and 3 to Facebook.
        NativeBridge.openScreen(1, "shop", "{\"item\":\"coins\"}");
        assertEquals(events + 2, Adjust.getEvents().size());

        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
        NativeBridge.openScreen(2, "level_up", "{\"level\":4}");
        // Firebase gets the screen name as the event name and the JSON fields as bundle
        // parameters, with level read back as the int 4.
        assertEquals("level_up", firebase.getLoggedEvents().get(firebase.getLoggedEvents().size() - 1).first);
        assertEquals(4, firebase.getLoggedEvents().get(firebase.getLoggedEvents().size() - 1).second.getInt("level"));

        // The Facebook logger needs its app id from the meta-data (under the hidden name).
        TestMetaData.set("", "facebook-app-id");
        int facebook = AppEventsLogger.getLoggedEvents().size();
        NativeBridge.openScreen(3, "purchase", "{\"value\":\"9\"}");
        assertEquals(facebook + 1, AppEventsLogger.getLoggedEvents().size());

        int firebaseCount = firebase.getLoggedEvents().size();
        NativeBridge.openScreen(2, "", "{}");
        NativeBridge.openScreen(3, null, "{}");
        // An empty or null screen name logs nothing to Firebase or Facebook.
        assertEquals(firebaseCount, firebase.getLoggedEvents().size());
        assertEquals(facebook + 1, AppEventsLogger.getLoggedEvents().size());

        NativeBridge.sendAction(2, "reward", "shop", "{}");
        // sendAction adds one more Adjust event, three since the baseline.
        assertEquals(events + 3, Adjust.getEvents().size());
    }

    @Test
    public void adCallsReachTheAdController() {
        // AdsManager has no adapters (its unit names are hidden), so no ad is ever ready.
        assertFalse(NativeBridge.isReady());
        assertFalse(NativeBridge.canShow("menu"));
        assertFalse(NativeBridge.tryShow("menu"));
        assertFalse(NativeBridge.tryPlay("level_end"));
        assertFalse(NativeBridge.canLoad("level_end"));
        assertFalse(NativeBridge.tryLoad("level_end"));
        // These calls have no visible result here; idle runs anything they post, so an exception
        // would surface in this test.
        NativeBridge.notifyStatus(1);
        NativeBridge.notifyProgress(50, 1, 0);
        NativeBridge.triggerCallback();
        idle();

        int events = Adjust.getEvents().size();
        NativeBridge.clearSession("menu");
        // clearSession records one Adjust event even with no ad ready.
        assertEquals(events + 1, Adjust.getEvents().size());
    }

    @Test
    public void showNoticeOpensTheUrlAndDismissAdTheMarket() throws Exception {
        NativeBridge.showNotice("https://example.com/notice");
        idle();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        // After idle runs the posted work, the started activity's data is the given URL.
        assertEquals("https://example.com/notice", notice.getDataString());

        NativeBridge.dismissAd("com.example.other");
        idle();
        // With feature flags off, dismissAd starts nothing; once FeatureFlagsInitializer has run,
        // the same call starts an activity whose data names the package.
        assertNull(shadowOf(activity).getNextStartedActivity());

        new FeatureFlagsInitializer().initialize(activity.getApplication());
        NativeBridge.dismissAd("com.example.other");
        idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("com.example.other"));
    }
}
