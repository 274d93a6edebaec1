/*
 * Checks what NativeBridge.openScreen logs for an engine event. In one case the event reaches
 * Firebase with only its string and number fields as bundle parameters. In the other case nothing
 * reaches the Facebook logger.
 */
package eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.util.Pair;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bootstrap.NativeBridge;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventLoggerTest {
    /**
     * One field of each JSON type: string, int, a long past the int range, double, boolean, array
     * and object.
     */
    private static final String JSON = "{\"name\":\"castle\",\"level\":3,\"big\":12345678901,\"score\":1.5,"
            + "\"won\":true,\"items\":[1],\"meta\":{\"a\":1}}";

    @Test
    public void engineEventIsLoggedToFirebaseWithOnlyStringAndNumberParameters() {
        List<Pair<String, Bundle>> logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
                .getLoggedEvents();
        // The list grows in place as events are logged, so before marks where this call's event
        // lands.
        int before = logged.size();
        NativeBridge.openScreen(2, "level_end", JSON);
        assertEquals(before + 1, logged.size());
        assertEquals("level_end", logged.get(before).first);
        Bundle params = logged.get(before).second;
        assertEquals("castle", params.getString("name"));
        assertEquals(3, params.getInt("level"));
        assertEquals(12345678901L, params.getLong("big"));
        assertEquals(1.5, params.getDouble("score"), 0);
        // Seven fields go in and four are kept: name, level, big and score. The fields won, items
        // and meta are dropped.
        assertEquals(4, params.size());
        assertFalse(params.containsKey("won"));
    }

    @Test
    public void facebookLoggerStopsAtItsHiddenAppIdMetaData() {
        int before = AppEventsLogger.getLoggedEvents().size();
        NativeBridge.openScreen(3, "level_end", JSON);
        assertEquals(before, AppEventsLogger.getLoggedEvents().size());
    }
}
