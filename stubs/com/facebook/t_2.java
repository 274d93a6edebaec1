// Stand-in for an obfuscated Facebook SDK class the app calls as t_2.D(): answers the value it holds
// (set with setValue; null until then).
package com.facebook;

public final class t_2 {
    private static volatile String value;

    private t_2() {
    }

    public static String D() {
        return value;
    }

    public static void setValue(String newValue) {
        value = newValue;
    }
}
