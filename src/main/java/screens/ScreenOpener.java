/*
 * Parses data as a JSON object and tracks it under id; empty data is passed as null. Any failure,
 * such as data that is not a JSON object, goes to DeviceUtils.reportException and is not thrown to
 * the caller.
 */
package screens;

import android.text.TextUtils;

import org.json.JSONObject;

import app.analytics.EventBatcher;
import app.device.DeviceUtils;

// NativeBridge.openScreen's first type: like the Firebase and Facebook loggers beside it, it takes an event name
// and its JSON parameters, and hands them to the app's own event pipeline (EventBatcher).
public class ScreenOpener {

    public void open(String id, String data) {
        try {
            EventBatcher.getInstance().track(id, TextUtils.isEmpty(data) ? null : new JSONObject(data));
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }
}
