// Stand-in for the Adjust SDK's Adjust entry point: keeps the config, global callback parameters, events,
// ad revenue and third-party sharing it is given, and answers the attribution, adid and version listeners
// from what it holds (tests set those with setAttribution/setAdid/setSdkVersion).
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    private static final Map<String, String> globalCallbackParameters =
            Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private static final List<AdjustEvent> events = new CopyOnWriteArrayList<>();
    private static final List<AdjustAdRevenue> adRevenues = new CopyOnWriteArrayList<>();
    private static final List<AdjustThirdPartySharing> thirdPartySharings = new CopyOnWriteArrayList<>();
    private static final List<OnAdidReadListener> pendingAdidListeners = new ArrayList<>();
    private static volatile AdjustConfig config;
    private static volatile AdjustAttribution attribution;
    private static volatile String sdkVersion;
    private static String adid;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        globalCallbackParameters.put(key, value);
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        adRevenues.add(adRevenue);
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharings.add(sharing);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        listener.onAttributionRead(attribution);
    }

    // Answers at once when an adid is held, otherwise once one is set.
    public static void getAdid(OnAdidReadListener listener) {
        String current;
        synchronized (pendingAdidListeners) {
            current = adid;
            if (current == null) {
                pendingAdidListeners.add(listener);
                return;
            }
        }
        listener.onAdidRead(current);
    }

    public static void getSdkVersion(OnSdkVersionReadListener listener) {
        listener.onSdkVersionRead(sdkVersion);
    }

    public static void setAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        AdjustConfig current = config;
        if (current != null && current.onAttributionChangedListener != null) {
            current.onAttributionChangedListener.onAttributionChanged(newAttribution);
        }
    }

    public static void setAdid(String newAdid) {
        List<OnAdidReadListener> waiting;
        synchronized (pendingAdidListeners) {
            adid = newAdid;
            waiting = new ArrayList<>(pendingAdidListeners);
            pendingAdidListeners.clear();
        }
        for (OnAdidReadListener listener : waiting) {
            listener.onAdidRead(newAdid);
        }
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static Map<String, String> getGlobalCallbackParameters() {
        return globalCallbackParameters;
    }

    public static List<AdjustEvent> getEvents() {
        return events;
    }

    public static List<AdjustAdRevenue> getAdRevenues() {
        return adRevenues;
    }

    public static List<AdjustThirdPartySharing> getThirdPartySharings() {
        return thirdPartySharings;
    }
}
