/*
 * Robolectric tests that drive the AdsManager module and the four adapter types through
 * StandInFullscreenAd, logging every EventListener callback by method name through a dynamic
 * proxy. Each test fills or no-fills StandInFullscreenAd, loads or shows, then drains the main
 * looper so posted load and display callbacks run before it checks call order, revenue data and
 * readiness. StandInFullscreenAd is configured through static calls, so resetStandIns returns it
 * to no fill and no click after every test to keep one test's setup out of the next.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.ads.StandInFullscreenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.EventData;
import analytics.EventListener;
import appopen.AppOpenAdWrapper;
import bidding.ApsBiddingAdapter;
import interstitial.MaxAdapter;
import rewarded.MaxRewardAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    /**
     * Every test starts with an empty list of the first listener's callback names, in order; data
     * only grows alongside it.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Gets one entry per recorded call whose first argument is an EventData, so
     * data.get(calls.indexOf(name)) only points at the right record while every call on that list
     * carries one.
     */
    private final List<EventData> data = new ArrayList<>();

    /**
     * Builds an EventListener that answers every interface method by appending its name and
     * returning null. The list is compared to calls by reference, so only the first listener also
     * collects EventData and the second only logs names.
     */
    private EventListener recorder(List<String> names) {
        return (EventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EventListener.class}, (proxy, method, args) -> {
                    names.add(method.getName());
                    if (names == calls && args[0] instanceof EventData) {
                        data.add((EventData) args[0]);
                    }
                    return null;
                });
    }

    /**
     * Runs the main-looper tasks that are due now; delayed tasks such as load retries stay queued
     * until idleFor moves the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Initializes the shared AppLovinSdk for tests that build adapters directly instead of going
     * through restoreState.
     */
    private void initSdk() {
        AppLovinSdk.getInstance(app).initialize(AppLovinSdkInitializationConfiguration.builder("key", app).build(), null);
    }

    @After
    public void resetStandIns() {
        StandInFullscreenAd.noFill(null);
        StandInFullscreenAd.setClickOnShow(false);
    }

    @Test
    public void restoreStateLoadsAndShowsTheAdapterLeftUnderTheHiddenKeys() {
        AdsManager module = new AdsManager();
        List<String> second = new ArrayList<>();
        module.setFirstListener(recorder(calls));
        module.setSecondListener(recorder(second));
        StandInFullscreenAd.fill("net-a", "place-a", 0.5);
        Bundle settings = new Bundle();
        settings.putString("", "sdk-key");

        // restoreState both initializes the SDK (checked next) and records the unit ids; loading
        // waits for attach, and idle then delivers the load callbacks.
        module.restoreState(settings, Collections.singletonMap("", "unit-a"));
        assertTrue(AppLovinSdk.getInstance(app).isInitialized());
        module.attach(activity);
        idle();

        // Every unit id is read under "": all adapters go under one id and the APS rewarded one, made last, stays.
        assertFalse(module.isInterstitialReady());
        assertFalse(module.isRewardedReady());
        assertFalse(module.isAppOpenReady());
        MaxRewardedAd ad = MaxRewardedAd.getInstance("unit-a", app);
        assertTrue(ad.isReady());
        assertTrue(ad.getLocalExtraParameter("") instanceof DTBAdResponse);
        // Only one load start and one load reach the first listener, so a single adapter was
        // loaded.
        assertEquals(Arrays.asList("onAdLoadStarted", "onAdLoaded"), calls);

        calls.clear();
        data.clear();
        // The show runs through the whole display, reward and hide sequence, and the hide starts a
        // reload that idle completes.
        module.showApsAd(activity, 1, 0, 0);
        idle();
        assertEquals(Arrays.asList("onAdShowStarted", "onAdDisplayed", "onAdRevenuePaid", "onUserRewarded",
                "onAdHidden", "onAdLoadStarted", "onAdLoaded"), calls);
        // Index 2 is onAdRevenuePaid in the expected list, and 0.5 is the revenue passed to fill.
        assertEquals(0.5, data.get(2).getRevenue(), 0);
        assertEquals("unit-a", data.get(2).getAdUnitId());
        // The dispatcher's event names are all "": every event goes to the first listener.
        assertTrue(second.isEmpty());
    }

    @Test
    public void eachAdapterTypeLoadsThroughTheStandInAndShowsOnStart() {
        initSdk();
        StandInFullscreenAd.fill("net-b", "place-b", 0.25);
        StandInFullscreenAd.setClickOnShow(true);
        EventListener listener = recorder(calls);
        // All four adapters share one listener; the loop clears both logs before each, so its
        // checks see only that adapter's calls.
        RewardedAdBase[] adapters = {
                new MaxAdapter("", "unit-i", null, null, listener),
                new MaxRewardAdapter("", "unit-r", null, null, listener),
                new AppOpenAdWrapper("", "unit-o", null, null, listener),
                new ApsBiddingAdapter("", "unit-x", null, null, listener, false)};
        for (RewardedAdBase adapter : adapters) {
            calls.clear();
            data.clear();
            adapter.attach(activity);
            adapter.load();
            idle();
            assertTrue(adapter.isReady());

            // start shows at once: readiness drops right after it, and setClickOnShow makes the
            // show also report onAdClicked.
            adapter.start(activity, "menu");
            assertFalse(adapter.isReady());
            assertTrue(calls.containsAll(Arrays.asList("onAdLoaded", "onAdShowStarted", "onAdDisplayed",
                    "onAdRevenuePaid", "onAdClicked", "onAdHidden")));
            // Only MaxRewardAdapter reports onUserRewarded; for the other three the call must be
            // absent.
            assertEquals(adapter instanceof MaxRewardAdapter, calls.contains("onUserRewarded"));
            EventData revenue = data.get(calls.indexOf("onAdRevenuePaid"));
            assertEquals("menu", revenue.getLabel());
            assertEquals(0.25, revenue.getRevenue(), 0);
            // Idling runs the reload started after the hide, so the adapter is ready again for the
            // next round.
            idle();
            assertTrue(adapter.isReady());
        }
    }

    @Test
    public void failedLoadRetriesWithExponentialBackOffCappedAt256Seconds() {
        initSdk();
        StandInFullscreenAd.noFill(new MaxError(204, "no fill"));
        MaxAdapter adapter = new MaxAdapter("", "unit-f", null, null, recorder(calls));
        adapter.attach(activity);
        adapter.load();
        idle();
        // The first failure comes from load itself; every later one is a timed retry.
        assertEquals(1, Collections.frequency(calls, "onAdLoadFailed"));
        // Expected retry delays double from 1 s and stop growing at 256 s: the tenth retry waits
        // 256 s again.
        long[] seconds = {1, 2, 4, 8, 16, 32, 64, 128, 256, 256};
        for (int i = 0; i < seconds.length; i++) {
            // Advancing 1 ms short of the delay must not fire the retry, and the next millisecond
            // must, so each delay is pinned to the exact second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds[i] * 1000 - 1));
            assertEquals(i + 1, Collections.frequency(calls, "onAdLoadFailed"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(i + 2, Collections.frequency(calls, "onAdLoadFailed"));
        }
    }

    @Test
    public void appOpenAdIsNotReadyWhenItsNetworkIsFiltered() {
        initSdk();
        StandInFullscreenAd.fill("BlockedNet", "place-o", 0.1);
        AppOpenAdWrapper wrapper = new AppOpenAdWrapper("", "unit-o2", null, null, recorder(calls));
        wrapper.attach(activity);
        wrapper.load();
        idle();
        // With no filter set, the loaded app-open ad is ready.
        assertTrue(wrapper.isReady());

        // The filter entry is lower-case while the network was filled as "BlockedNet", so matching
        // ignores case. isReady checks the filter on every call, with no reload in between.
        wrapper.setNetworkFilter(new JSONArray().put("blockednet"));
        assertFalse(wrapper.isReady());
        wrapper.setNetworkFilter(new JSONArray().put("other"));
        assertTrue(wrapper.isReady());
    }
}
