/*
 * Sends an action as a four-field event to the shared AnalyticsTracker, with the numeric type
 * first turned into its decimal string.
 */
package actions;

import app.analytics2.AnalyticsTracker;

// NativeBridge.sendAction: the engine's action goes out as the four-field action record
// (AnalyticsTracker.trackOptionalEvent, the record AdController sends for ad actions).
public class ActionSender {

    public void send(int type, String value, String placement, String instanceData) {
        // String.valueOf turns type 3 into "3"; the other three fields pass on unchanged, null
        // included.
        AnalyticsTracker.getInstance().trackOptionalEvent(String.valueOf(type), value, placement, instanceData);
    }
}
