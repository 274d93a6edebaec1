// Stand-in for the IronSource SDK's ad-instance source data, under its obfuscated name.
package com.ironsource;

import org.json.JSONObject;

public class oe_2 {
    private final JSONObject data;

    public oe_2(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
