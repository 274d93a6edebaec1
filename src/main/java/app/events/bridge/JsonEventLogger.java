/*
 * Sends named analytics events to the Facebook app events logger, turning the flat string and
 * numeric values of a JSON object into event parameters. The constructor runs init, which enables
 * SDK debug output and app-event logging behavior only when the app is debuggable, then calls
 * initLogger. initLogger creates the logger only if a metadata value read through DeviceUtils is
 * non-empty and differs from another decoded string. Until a logger exists, logEvent returns
 * without doing anything.
 */
package app.events.bridge;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import java.util.Iterator;

import org.json.JSONObject;

import app.core.AppContext;
import app.core.AppHelper;
import strings.StringDecoder;
import app.device.DeviceUtils;
import app.device.Logger;

public class JsonEventLogger
{
	private final String tag = StringDecoder.decode("", "");

	private boolean enabled = false;

	private AppEventsLogger logger = null;

	public JsonEventLogger() {

		init();
	}

	private void initLogger() {

		String appId = DeviceUtils.getMetaData(StringDecoder.decode("", ""));
		Logger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", "") + appId);
		// If either check fails, logger stays null and every later logEvent call returns at once.
		if (!TextUtils.isEmpty(appId) && !TextUtils.equals(appId, StringDecoder.decode("", "")))
			logger = AppEventsLogger.newLogger(AppContext.getInstance().getAppContext());
	}

	private void init() {
		enabled = AppHelper.isDebuggable();
		if (enabled) {
			Logger.debug(tag, StringDecoder.decode("", ""));
			FacebookSdk.setIsDebugEnabled(true);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		}
		// initLogger runs whether or not debugging was enabled, so debuggability changes only SDK
		// diagnostics, not whether events are sent.
		initLogger();
	}

	public void logEvent(String eventName, String json) {
		if (logger == null) {
			return;
		}

		// Only string and numeric JSON values become event parameters
		Bundle params = new Bundle();
		// A null or malformed json string throws here and the exception is swallowed. Parameters
		// already copied are kept, so the event is still logged.
		try {
			JSONObject propsObj = new JSONObject(json);
			Iterator<String> it = propsObj.keys();
			while (it.hasNext()) {
				String key = it.next();
				// Booleans, nested objects, arrays and JSON nulls are dropped. For example,
				// {"a":"x","b":2,"c":true} yields string a and int b, while c is dropped.
				if (!TextUtils.isEmpty(key) && propsObj.has(key)) {
					Object obj = propsObj.get(key);
					if (obj instanceof String) {
						params.putString(key, (String) obj);

					} else if (obj instanceof Double) {
						params.putDouble(key, (double) obj);

					} else if (obj instanceof Float) {
						params.putFloat(key, (float) obj);

					} else if (obj instanceof Integer) {
						params.putInt(key, (int) obj);

					} else if (obj instanceof Long) {
						params.putLong(key, (long) obj);

					}
				}
			}
		} catch (Exception ignored) {
		}

		// An empty Bundle goes through the overload without parameters.
		if (!params.isEmpty()) {
			logger.logEvent(eventName, params);
		} else {
			logger.logEvent(eventName);
		}
	}

}
