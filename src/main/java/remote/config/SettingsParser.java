/*
 * Copies every top-level key of a JSON object into a new Settings2 values map. Nested objects and
 * arrays are kept as org.json values, not converted.
 */
package remote.config;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings.Settings2;

public class SettingsParser {

    /**
     * A string that is not valid JSON gives null instead of an exception, so callers must check
     * the result.
     */
    public Settings2 parseSettings(String json) {
        try {
            return parseSettings(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    Settings2 parseSettings(JSONObject json) {
        Settings2 settings = new Settings2();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            settings.values.put(key, json.opt(key));
        }
        return settings;
    }
}
