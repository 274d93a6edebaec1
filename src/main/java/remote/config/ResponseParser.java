/*
 * Turns a JSON answer into a Response2. Its data is a Detail built field by field when a data
 * object is present. Missing fields fall back instead of failing: strings use optString's default,
 * and numbers default to -1. The cast to T is unchecked, so T must be Detail or a supertype of it;
 * otherwise the caller gets a ClassCastException where it reads data.
 */
package remote.config;

import org.json.JSONException;
import org.json.JSONObject;

import app.response.Response2;
import app.settings.attribution.Detail;
import app.settings.attribution.ShortInfo;

// Parses the backend's answer envelope {code, data}; data is the attribution detail.
public class ResponseParser<T> {

    @SuppressWarnings("unchecked")
    public Response2<T> parseResponse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            Response2<T> response = new Response2<>();
            // optLong returns -1 when code is absent or is not a number.
            response.code = root.optLong("code", -1L);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                response.data = (T) parseDetail(data);
            }
            return response;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    private Detail parseDetail(JSONObject data) {
        Detail detail = new Detail();
        detail.id = data.optString("id");
        detail.timestamp = data.optLong("timestamp", -1L);
        JSONObject info = data.optJSONObject("info");
        if (info != null) {
            ShortInfo shortInfo = new ShortInfo();
            shortInfo.source = info.optString("source");
            shortInfo.organic = info.optInt("organic", -1);
            shortInfo.advertisingId = info.optString("advertising_id");
            detail.info = shortInfo;
        }
        JSONObject settings = data.optJSONObject("settings");
        if (settings != null) {
            // Nested settings go through the same SettingsParser that ConfigManager uses.
            detail.settings = new SettingsParser().parseSettings(settings);
        }
        return detail;
    }
}
