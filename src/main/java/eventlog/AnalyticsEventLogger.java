/*
 * Turns a JSON object string of parameters into a Bundle and logs it as a named Firebase Analytics
 * event. The FirebaseAnalytics instance is fetched once in the constructor and reused for every
 * event.
 */
package eventlog;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.AppContext;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONObject;

public class AnalyticsEventLogger {

    private FirebaseAnalytics firebaseAnalytics = null;

    public AnalyticsEventLogger() {
        initAnalytics();
    }

    private void initAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(
                AppContext.getInstance().getAppContext());
    }

    /**
     * Only String, Double, Float, Integer and Long values are copied; booleans, nested objects,
     * arrays and JSON null are skipped. Example: {"a":"x","b":2,"c":true} yields a Bundle holding
     * a as the string "x" and b as int 2, with c dropped.
     */
    public void logEvent(String name, String params) {
        if (firebaseAnalytics == null) return;
        Bundle bundle = new Bundle();
        try {
            JSONObject object = new JSONObject(params);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // An empty key is skipped; has(key) holds for every key taken from keys().
                if (!TextUtils.isEmpty(key) && object.has(key)) {
                    Object value = object.get(key);
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, (Double) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(key, (Long) value);
                    }
                }
            }
        } catch (Exception e) {}
        // The event is logged even when parsing failed, carrying whatever entries were copied
        // before the error, or an empty Bundle for invalid JSON.
        firebaseAnalytics.logEvent(name, bundle);
    }
}
