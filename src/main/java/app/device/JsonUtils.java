/*
 * Static wrappers around org.json reads and writes that never throw. Each getter returns the
 * stored value only when the key exists and converts to the requested type, and otherwise returns
 * the caller's default. Each setter drops any exception. Callers skip try blocks, but a default
 * result does not tell them whether the key was missing or held an unusable value.
 */
package app.device;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    // --- GET safely ---
    public static int optInt(JSONObject o, String key, int def) {
        try {
            // has() makes an absent key give def. A present value that cannot be converted, such
            // as "abc" for an int, throws inside getInt and also gives def, while "12" converts to
            // 12. A null o throws NullPointerException, which the catch also turns into def.
            if (o.has(key)) return o.getInt(key);
        } catch (Exception ignored) {}
        return def;
    }

    public static long optLong(JSONObject o, String key, long def) {
        try {
            if (o.has(key)) return o.getLong(key);
        } catch (Exception ignored) {}
        return def;
    }

    public static double optDouble(JSONObject o, String key, double def) {
        try {
            if (o.has(key)) return o.getDouble(key);
        } catch (Exception ignored) {}
        return def;
    }

    public static boolean optBoolean(JSONObject o, String key, boolean def) {
        try {
            if (o.has(key)) return o.getBoolean(key);
        } catch (Exception ignored) {}
        return def;
    }

    public static String optString(JSONObject o, String key, String def) {
        try {
            if (o.has(key)) return o.getString(key);
        } catch (Exception ignored) {}
        return def;
    }

    public static JSONArray optJSONArray(JSONObject o, String key, JSONArray def) {
        try {
            if (o.has(key)) return o.getJSONArray(key);
        } catch (Exception ignored) {}
        return def;
    }

    public static JSONObject optJSONObject(JSONObject o, String key, JSONObject def) {
        try {
            if (o.has(key)) return o.getJSONObject(key);
        } catch (Exception ignored) {}
        return def;
    }

    // --- PUT safely ---
    public static void putBoolean(JSONObject o, String key, boolean value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {}
    }

    public static void putString(JSONObject o, String key, String value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {}
    }

    public static void putLong(JSONObject o, String key, long value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {}
    }

    public static void putDouble(JSONObject o, String key, double value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {}
    }

    public static void putInt(JSONObject o, String key, int value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {}
    }

    public static void putSafe(JSONObject o, String key, Object value) {
        try {
            // NaN doubles return early. Other rejected input, such as an infinite double or a null
            // key, ends in the catch, and a null value makes org.json remove the key.
            if (value instanceof Double && Double.isNaN((Double) value)) return;

            o.put(key, value);
        } catch (Exception ignored) {}
    }
}
