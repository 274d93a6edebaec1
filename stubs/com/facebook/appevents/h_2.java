// Stand-in for an obfuscated Facebook app-events class the app calls as h_2.g(context) to read the install
// referrer: answers the referrer it holds (set with setReferrer; null until then).
package com.facebook.appevents;

import android.content.Context;

public final class h_2 {
    private static volatile String referrer;

    private h_2() {
    }

    public static String g(Context context) {
        return referrer;
    }

    public static void setReferrer(String value) {
        referrer = value;
    }
}
