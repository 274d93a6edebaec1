/*
 * Drives the adapter library under Robolectric. An inner adapter records every delegate call in a
 * shared list, and each test checks the order of those entries or the errors caught by the handler
 * passed to BaseAdAdapter. Shows and MainThread work are posted to the main looper, so the tests
 * idle the looper before asserting on their effects.
 */
package ads.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdRequestFactory;
import ads.AdRequestInfo;
import ads.PlacementInfo;
import adsettings.AdSettings;
import delegate.AdapterDelegate;
import delegate.CompletionHandler;

// A mediation SDK's concrete adapter over BaseAdAdapter, GmaError, OperationGate, MainThread and
// AdRequestFactory.
@RunWith(RobolectricTestRunner.class)
public class AdapterLibraryTest {
    /**
     * Ordered log written by the adapter, the done handler and the gate and main-thread tests;
     * JUnit makes a new instance per test, so each test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Filled by the error handler the adapter passes to super (errors::add).
     */
    private final List<BaseSdkError> errors = new ArrayList<>();

    // As a mediation SDK writes it: the delegate does the SDK's work and stores loaded ads by placement.
    final class SdkAdapter extends BaseAdAdapter {
        /**
         * Sets the inherited delegate after super; being an inner class, it writes straight into
         * the test's lists.
         */
        SdkAdapter() {
            super(errors::add);
            delegate = new AdapterDelegate() {
                public void initialize(Context c, List<PlacementInfo> placements, CompletionHandler done) {
                    calls.add("init " + placements.get(0).getPlacementId());
                    done.onSuccess();
                }

                public void loadAd(Context c, String adString, PlacementInfo placement, CompletionHandler done) {
                    // The stored show action receives the activity and records the ad string
                    // together with that activity.
                    adsByPlacement.put(placement.getPlacementId(), a -> calls.add("shown " + adString + " on " + a));
                    done.onSuccess();
                }

                public void setConsent(Context c, boolean consent, CompletionHandler done) {
                    calls.add("consent " + consent);
                    done.onSuccess();
                }
            };
        }

        public void loadBannerAd(Context c, android.widget.RelativeLayout v, AdRequestInfo r, int h, int bh,
                                 BannerAdListener l) {
        }

        public void showInterstitial(Context c, AdRequestInfo r, InterstitialAdListener l) {
        }

        public void showRewardedAd(Context c, AdRequestInfo r, RewardedAdListener l) {
        }
    }

    /**
     * Records done on every success; onError is left empty since this delegate never fails.
     */
    private final CompletionHandler done = new CompletionHandler() {
        public void onSuccess() {
            calls.add("done");
        }

        public void onError(SdkError error) {
        }
    };

    @Test
    public void adapterForwardsToDelegateAndShowsStoredAdOrReportsMissing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        try {
            SdkAdapter adapter = new SdkAdapter();
            adapter.initialize(activity, Collections.singletonList(new PlacementInfo("p1")), done);
            adapter.setConsent(activity, true, done);
            adapter.loadAd(activity, "ad-1", new PlacementInfo("p1"), done);
            adapter.showAd(activity, "ad-1", "p1");
            // Five entries and no shown entry yet: showAd did not run the stored action inline but
            // posted it.
            assertEquals(List.of("init p1", "done", "consent true", "done", "done"), calls);
            shadowOf(Looper.getMainLooper()).idle();
            // After idling, the stored action has run with the activity as its argument.
            assertEquals("shown ad-1 on " + activity, calls.get(5));

            // p2 was never loaded; the error reaches the handler at once, since it is read without
            // idling the looper.
            adapter.showAd(activity, "ad-2", "p2");
            GmaError error = (GmaError) errors.get(0);
            assertEquals(ErrorCategory.NO_AD_ERROR, error.getErrorCategory());
            assertEquals("Could not find ad for placement 'p2'.", error.getDescription());
            // The arguments are the placement, the ad string and the description, in that order.
            assertArrayEquals(new Object[]{"p2", "ad-2", error.getDescription()}, error.getErrorArguments());
            assertEquals("GMA", error.getDomain());
            assertEquals(-1, error.getCode());
        } finally {
            // finally tears the activity down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void gmaErrorFactories() {
        AdRequestInfo ad = new AdRequestInfo("p1", "s1");
        GmaError notLoaded = GmaError.notLoadedError(ad);
        // notLoadedError puts the placement id in its message and its arguments carry the
        // placement, the second AdRequestInfo value and the description.
        assertEquals("Cannot show ad that is not loaded for placement p1", notLoaded.getDescription());
        assertArrayEquals(new Object[]{"p1", "s1", notLoaded.getDescription()}, notLoaded.getErrorArguments());
        assertEquals("Missing queryInfoMetadata for ad p1", GmaError.queryNotFoundError(ad).getDescription());
        assertArrayEquals(new Object[]{"sig"}, GmaError.internalSignalsError("sig").getErrorArguments());
        // The constructor that takes a category and one argument leaves the description null.
        assertNull(new GmaError(ErrorCategory.INTERNAL_LOAD_ERROR, (Object) "p").getDescription());
    }

    @Test
    public void operationGateRunsPendingActionWhenCountDropsToZero() {
        OperationGate gate = new OperationGate();
        // Two operations open: the count goes 0, 1, 2.
        gate.beginOperation();
        gate.beginOperation();
        gate.setPendingAction(() -> calls.add("run"));
        // The count drops from 2 to 1, so the pending action waits.
        gate.endOperation();
        assertTrue(calls.isEmpty());
        // The count reaches 0 and the pending action runs.
        gate.endOperation();
        assertEquals(List.of("run"), calls);
        // Set while the count is 0, the action runs immediately.
        gate.setPendingAction(() -> calls.add("at once"));
        assertEquals(List.of("run", "at once"), calls);
        // Each action runs once: later operations that end leave no action to run again.
        gate.beginOperation();
        gate.endOperation();
        assertEquals(List.of("run", "at once"), calls);
    }

    @Test
    public void mainThreadPostsEvenFromMainThread() {
        // The test thread is Robolectric's main thread, yet nothing runs until the looper is
        // idled, so even the immediate call is posted.
        MainThread.runOnMainThread(() -> calls.add("now"));
        MainThread.runOnMainThreadDelayed(() -> calls.add("later"), 100);
        assertTrue(calls.isEmpty());
        // idle runs only tasks that are due; the delayed one waits for the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("now"), calls);
        // Advancing the clock by the 100 ms delay runs the delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("now", "later"), calls);
    }

    @Test
    public void requestFactoryAddsAgentExtrasAndAdString() {
        Bundle extras = new Bundle();
        AdRequestFactory factory = new AdRequestFactory(new AdSettings("agent", extras));
        AdRequest request = factory.buildRequest("ad-1");
        assertEquals("agent", request.getRequestAgent());
        // The exact extras bundle from AdSettings is attached under AdMobAdapter.
        assertSame(extras, request.getNetworkExtrasBundle(AdMobAdapter.class));
        assertEquals("ad-1", request.getAdString());
        // An empty ad string is not set on the request, so getAdString stays null.
        assertNull(factory.buildRequest("").getAdString());
    }
}
