/*
 * Holds state set by two separate calls, attach and handle. Events pass only after attach has
 * stored a holder and handle has stored a non-empty type and status. A later call to either method
 * replaces what it stored.
 */
package sessioncontrol;

import android.app.Activity;
import android.text.TextUtils;

import constants.StringKeyHolder;

// EventBridge's link to the engine: attach keeps the engine's activity and holder; handle keeps the receiver the
// engine configured (type and status; the action name is EventBridge's); tryHandle passes an event on through the
// holder once configured, and until then answers false so that EventBridge buffers the event for replay.
public class SessionController {

    private Activity activity;
    private StringKeyHolder holder;
    private String type;
    private String status;

    public void attach(Activity activity, StringKeyHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    public void handle(String type, String status, String name) {
        this.type = type;
        this.status = status;
    }

    public boolean tryHandle(String evName, String value) {
        // The activity is not checked here, so tryLaunch receives whatever attach stored.
        if (holder == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(status)) {
            return false;
        }
        return holder.tryLaunch(type, status, activity, evName, value);
    }

    public Activity getActivity() {
        return activity;
    }
}
