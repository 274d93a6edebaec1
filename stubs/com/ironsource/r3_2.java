// Stand-in for the IronSource SDK's parsed ad-data response, under its obfuscated names:
// the companion a parses a response string with a(response).
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

public class r3_2 {
    public static final b_2 a = new b_2();

    private final JSONObject data;

    r3_2(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public static final class b_2 {
        b_2() {
        }

        public r3_2 a(String response) throws JSONException {
            return new r3_2(new JSONObject(response));
        }
    }
}
