// Stand-in for the AppLovin MAX SDK's AppLovinSdk: one per process; initialize() keeps the configuration and
// reports back at once; the mediated networks are the list a test or run fills in.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.mediation.MaxMediatedNetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final List<MaxMediatedNetworkInfo> mediatedNetworks = new ArrayList<>();
    private AppLovinSdkInitializationConfiguration configuration;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public List<MaxMediatedNetworkInfo> getAvailableMediatedNetworks() {
        return mediatedNetworks;
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    /**
     * The listener is called at once on the caller's thread here, whereas the real SDK calls it
     * later, on the main thread, once initialization finishes.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration,
                           SdkInitializationListener listener) {
        this.configuration = configuration;
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration(configuration));
        }
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
