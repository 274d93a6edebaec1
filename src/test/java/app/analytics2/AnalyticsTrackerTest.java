/*
 * Checks AnalyticsTracker's translation to Adjust: ad records become Adjust ad revenues with their
 * revenue and placement, and engine actions sent through NativeBridge become Adjust events
 * carrying the referrer.term token. setUp resets the meta prefs and puts EventBatcher in the
 * background, so event routing does not depend on a previous test's state.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.EventData;
import app.analytics.EventBatcher;
import app.device.DeviceUtils;
import app.hosts.TestMetaData;
import bootstrap.NativeBridge;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    @Before
    public void setUp() {
        TestMetaData.clearPrefs();
        TestMetaData.set("referrer.term", "evt-token");
        EventBatcher.getInstance().onBackground();
    }

    @Test
    public void adRevenueRecordBecomesAdjustAdRevenue() {
        EventData data = new EventData("revenue");
        data.setRevenue(0.25);
        data.setPlacement("interstitial_main");
        // Adjust's revenue list is shared across tests, so counts are taken relative to this size.
        int before = Adjust.getAdRevenues().size();
        // AdController's call; the record name is hidden, so every record takes the revenue branch.
        AnalyticsTracker.getInstance().trackAdRecord("", "inter", data);
        List<AdjustAdRevenue> revenues = Adjust.getAdRevenues();
        assertEquals(before + 1, revenues.size());
        AdjustAdRevenue revenue = revenues.get(revenues.size() - 1);
        assertEquals(0.25, revenue.revenue, 0);
        // Revenue and placement come straight from the EventData.
        assertEquals("interstitial_main", revenue.adRevenuePlacement);

        // A record without a revenue value (NaN) still goes out.
        data.setRevenue(Double.NaN);
        AnalyticsTracker.getInstance().trackAdRecord("", "inter", data);
        // NaN does not stop the record: a second revenue entry is added.
        assertEquals(before + 2, Adjust.getAdRevenues().size());
    }

    @Test
    public void engineActionBecomesAdjustEventButExceptionsStopAtTheHiddenDigest() {
        int before = Adjust.getEvents().size();
        NativeBridge.sendAction(2, "shop", "main", "{}");
        List<AdjustEvent> events = Adjust.getEvents();
        assertEquals(before + 1, events.size());
        // The new event is at index before because exactly one was added.
        assertEquals("evt-token", events.get(before).eventToken);

        // With a network list set, exceptions are tracked; the hash's algorithm name is hidden, so the event is dropped.
        TestMetaData.set("referrer.network", "any");
        DeviceUtils.reportException(new IllegalStateException("boom"));
        // The count is unchanged, so the exception produced no event.
        assertEquals(before + 1, Adjust.getEvents().size());
    }
}
