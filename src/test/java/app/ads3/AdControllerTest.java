/*
 * Robolectric tests that reach the ad module through AdController, ActivityTrack and NativeBridge
 * rather than directly. They check the display count FrequencyCapper keeps in SecurePrefs and the
 * ad revenues Adjust has recorded. startModule uses the AnalyticsManager and LifecycleTracker
 * singletons, which outlive a test, so cleanUp restores the no-fill state and removes the stored
 * count.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.ads.StandInFullscreenAd;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.AnalyticsManager;
import app.ads.FrequencyCapper;
import app.bridge.ActivityTrack;
import app.device.SecurePrefs;
import bootstrap.LifecycleTracker;
import bootstrap.NativeBridge;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The module's start: SDK settings and ad units handed on, then the activity resumes and the ads load.
    private void startModule(String unitId) {
        // Every ad loaded here reports revenue 0.5 on display.
        StandInFullscreenAd.fill("net-c", "place-c", 0.5);
        Bundle settings = new Bundle();
        settings.putString("", "sdk-key");
        AnalyticsManager.getInstance().restoreState(settings, Collections.singletonMap("", unitId));
        LifecycleTracker.getInstance().onActivityResumed(activity);
        idle();
    }

    @After
    public void cleanUp() {
        StandInFullscreenAd.noFill(null);
        // The display count shares the hidden key "" with the stored timestamp (a long): leave no int behind.
        SecurePrefs.getPrefs().edit().remove("").commit();
    }

    @Test
    public void controllerShowsThroughTheModuleAndReportsToAnalyticsTracker() {
        AdController controller = new AdController();
        startModule("unit-c");
        // Zeroing the count first makes the display below read back as exactly 1.
        FrequencyCapper.writeInt("", 0);
        // Adjust's revenue list keeps growing across tests, so only the growth from this point is
        // checked.
        int before = Adjust.getAdRevenues().size();

        controller.showApsAd(activity, 1, 0, 0);

        // Start, display, revenue, hide and the reload's start reach the interstitial unit (the first listener:
        // names are hidden), which counts the display in SecurePrefs and hands each on to AnalyticsTracker.
        assertEquals(1, FrequencyCapper.readInt("", 0));
        // Each forwarded event adds one revenue entry, five in all; entry before + 1 carries the
        // 0.5 set in startModule.
        assertEquals(before + 5, Adjust.getAdRevenues().size());
        assertEquals(0.5, Adjust.getAdRevenues().get(before + 1).revenue, 0);
        // A unit is ready only when the module holds a MAX interstitial/rewarded/app-open adapter: the hidden
        // unit keys leave only the APS adapter. The unit config's type and limit share a key: limit 0.
        controller.loadRewardedAds("{\"\":[{\"\":\"\"}]}");
        assertFalse(controller.hasReadyAd());
        assertFalse(controller.hasReadyAppOpenAd());
    }

    @Test
    public void capIsReachedAfterLimitDisplaysAndSurvivesARestart() {
        startModule("unit-cap");
        ActivityTrack unit = new ActivityTrack("");
        unit.setName("");
        // reset starts the persisted count at zero so the limit of 2 is reached after exactly two
        // displays.
        unit.reset();
        unit.setLimit(2);
        for (int shown = 0; shown < 2; shown++) {
            assertFalse(unit.isLimitReached());
            AnalyticsManager.getInstance().showApsAd(activity, 1, 0, 0);
            idle();
        }
        // After two displays the count equals the limit, so the cap holds and the unit is no
        // longer ready.
        assertTrue(unit.isLimitReached());
        assertFalse(unit.isReady());

        // A new ActivityTrack reads the persisted count of 2: a limit of 2 is reached, 3 is not,
        // and -1 never caps.
        ActivityTrack restarted = new ActivityTrack("");
        restarted.setName("");
        restarted.setLimit(2);
        assertTrue(restarted.isLimitReached());
        restarted.setLimit(3);
        assertFalse(restarted.isLimitReached());
        restarted.setLimit(-1);
        assertFalse(restarted.isLimitReached());
    }

    @Test
    public void nativeBridgeCallsReachTheStaticController() {
        startModule("unit-n");
        int before = Adjust.getAdRevenues().size();

        NativeBridge.notifyProgress(1, 0, 0);
        idle();
        // The progress call reaches the show path; only growth is checked, not the number of
        // entries.
        assertTrue(Adjust.getAdRevenues().size() > before);

        before = Adjust.getAdRevenues().size();
        NativeBridge.notifyStatus(1);
        idle();
        // The status call adds exactly one revenue entry.
        assertEquals(before + 1, Adjust.getAdRevenues().size());

        // Nothing is ready for play/load/show: the module holds only the APS adapter (hidden unit keys).
        assertFalse(NativeBridge.tryPlay("level"));
        assertFalse(NativeBridge.tryLoad("level"));
        assertFalse(NativeBridge.tryShow("level"));
    }
}
