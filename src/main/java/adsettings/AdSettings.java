/*
 * Holds a request agent and an extras bundle, both stored as passed. The getter returns the same
 * Bundle object it was given, so a change made through one holder is seen by every holder.
 */
package adsettings;

import android.os.Bundle;

/**
 * Values every GMA request from AdRequestFactory carries: the request agent and the AdMob extras.
 */
public class AdSettings {
    private final String requestAgent;
    private final Bundle extras;

    public AdSettings(String requestAgent, Bundle extras) {
        this.requestAgent = requestAgent;
        this.extras = extras;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getExtras() {
        return extras;
    }
}
