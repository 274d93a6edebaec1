// Stand-in for the IronSource SDK's ad instance, under its obfuscated names: the companion a builds
// one from its source with a(source).
package com.ironsource;

import org.json.JSONObject;

public class e9_2 {
    public static final c_2 a = new c_2();

    private final JSONObject data;

    e9_2(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public static final class c_2 {
        c_2() {
        }

        public e9_2 a(oe_2 source) {
            if (source.getData() == null) {
                throw new IllegalArgumentException("ad instance source has no data");
            }
            return new e9_2(source.getData());
        }
    }
}
