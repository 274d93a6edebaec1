/*
 * Routes raw JSON events from native code into a lazily created SessionController and the
 * AnalyticsTracker, and buffers selected recorded events in a Bundle for later replay.
 * handleRawEvent parses the payload and requires non-empty type and status fields. It then hands
 * those fields to the session controller, maps the name field to up to two named analytics events,
 * and posts a delayed flush of the buffer on the main handler. recordEvent fills the buffer only
 * when a session controller exists and has declined the event. flushPendingEvents sends each
 * buffered entry back through recordEvent, so attachSession must run before anything is buffered
 * or replayed.
 */
package bootstrap;

import static strings.StringDecoder.decode;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import constants.StringKeyHolder;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import app.analytics2.AnalyticsTracker;
import sessioncontrol.SessionController;

public class EventBridge {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same session and buffer.
     */
    private static final EventBridge instance = new EventBridge();

    /**
     * Stays null until attachSession runs. While it is null, recordEvent drops every event,
     * handleRawEvent skips session handling, and getActivity returns null.
     */
    private SessionController sessionHandler = null;
    /**
     * Holds buffer keys mapped to values, and a second value stored under the same key replaces
     * the first.
     */
    private final Bundle pendingEvents = new Bundle();

    private EventBridge() {}

    /**
     * Each entry re-enters recordEvent, which gives the session controller another chance through
     * tryHandle before the buffer is cleared.
     */
    private void flushPendingEvents() {
        if (!pendingEvents.isEmpty()) {
            for (String key : pendingEvents.keySet()) {
                recordEvent(key, pendingEvents.getString(key));
            }

            pendingEvents.clear();
        }
    }

    /**
     * Picks event names by comparing ap_act with two fixed strings, and when neither matches both
     * names stay empty and nothing is tracked. handleRawEvent passes name, value and id, so value
     * is sent under the id event name and id under the si event name.
     */
    private void sendMappedEvents(String ap_act, String ap_id, String ap_si) {
        String siEventName = "", idEventName = "";

        if (TextUtils.equals(decode("", ""), ap_act)) {
            siEventName = decode("", "");
            idEventName = decode("", "");
        } else if (TextUtils.equals(decode("", ""), ap_act)) {
            siEventName = decode("", "");
            idEventName = decode("", "");
        }

        // Each name is checked on its own, so one branch can track while the other stays silent.
        if (!TextUtils.isEmpty(siEventName)) {
            AnalyticsTracker.getInstance().trackNamedEvent(siEventName, ap_si);
        }

        if (!TextUtils.isEmpty(idEventName)) {
            AnalyticsTracker.getInstance().trackNamedEvent(idEventName, ap_id);
        }
    }

    public static EventBridge getInstance() {
        return instance;
    }

    private boolean isTrackedKey(String evName) {
        return (
            !TextUtils.isEmpty(evName) &&
            (evName.equals(decode("", "")) ||
                evName.equals(decode("", "")) ||
                evName.equals(decode("", "")) ||
                evName.equals(decode("", "")))
        );
    }

    /**
     * Reuses the existing controller across calls, attaching each new activity and holder to the
     * same instance instead of replacing it.
     */
    public void attachSession(Activity activity, StringKeyHolder holder) {
        if (sessionHandler == null) {
            sessionHandler = new SessionController();
        }

        sessionHandler.attach(activity, holder);
    }

    public void handleRawEvent(String json) {
        try {
            JSONObject root = new JSONObject(json);
            String name = root.optString(decode("", ""));
            String value = root.optString(decode("", ""));
            String id = root.optString(decode("", ""));
            String type = root.optString(decode("", ""));
            String status = root.optString(decode("", ""));

            // Both type and status are required. If either is missing, the method logs an error
            // and returns before session handling, event mapping and the flush are scheduled.
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(status)) {
                Logger.error(
                    decode("", ""),
                    decode("", "")
                );
                return;
            }

            if (sessionHandler != null) {
                sessionHandler.handle(type, status, name);
            }

            sendMappedEvents(name, value, id);

            // Replay buffered events shortly afterwards on the main thread.
            AppHelper
                .getMainHandler()
                .postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            flushPendingEvents();
                        }
                    },
                    10L
                );
        } catch (Exception e) {
            // Parse failures and downstream exceptions are reported rather than rethrown, and in
            // that case no flush is scheduled.
            DeviceUtils.reportException(e);
        }
    }

    public void recordEvent(String evName, String value) {
        if (sessionHandler != null) {
            // A true result from tryHandle consumes the event, so it is neither buffered nor
            // checked further.
            if (sessionHandler.tryHandle(evName, value)) return;

            // Only four fixed event names are buffered, each under its own buffer key, and every
            // other name is dropped.
            if (isTrackedKey(evName)) {
                if (evName.equals(decode("", ""))) {
                    pendingEvents.putString(decode("", ""), value);
                }

                if (evName.equals(decode("", ""))) {
                    pendingEvents.putString(decode("", ""), value);
                }

                if (evName.equals(decode("", ""))) {
                    pendingEvents.putString(decode("", ""), value);
                }

                if (evName.equals(decode("", ""))) {
                    pendingEvents.putString(decode("", ""), value);
                }
            }
        }
    }

    public Activity getActivity() {
        return sessionHandler != null ? sessionHandler.getActivity() : null;
    }
}
