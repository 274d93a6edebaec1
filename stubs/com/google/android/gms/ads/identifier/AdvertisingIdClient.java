// Stand-in for Google Play services' AdvertisingIdClient: the device keeps one advertising id, made on first
// request (a random UUID) unless a test set one with setAdvertisingId.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static String advertisingId;

    /**
     * This stub has no checks, whereas the real call throws when it runs on the main thread or
     * without Play services.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (advertisingId == null) {
            advertisingId = UUID.randomUUID().toString();
        }
        return new Info(advertisingId);
    }

    public static synchronized void setAdvertisingId(String id) {
        advertisingId = id;
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
