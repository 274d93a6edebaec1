package app.ads3;

import analytics.EventData;
import analytics.EventListener;

import android.app.Activity;
import android.text.TextUtils;

import app.ads.AdUnit;
import app.ads.BannerAdUnit;
import app.ads.FullscreenAdUnit;
import app.ads.NativeAdUnit;
import app.ads.VideoAdUnit;
import app.analytics2.AnalyticsTracker;
import app.base.BaseAdController;
import app.bridge.ActivityTimer;
import app.bridge.ActivityTrack;
import app.bridge.SecondaryTrack;
import app.bridge.TimedActivityTrack;
import app.device.DeviceUtils;
import app.device.Logger;
import state.AppState;
import strings.StringDecoder;
import analytics.AnalyticsManager;
import bootstrap.EventBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdController extends BaseAdController {
    private FullscreenAdUnit provider;
    private final Map<String, Boolean> handledKeys = new HashMap<>();
    private final List<NativeAdUnit> interstitialAds = new ArrayList<>();
    private final List<BannerAdUnit> videoAds = new ArrayList<>();
    private final List<VideoAdUnit> nativeAds = new ArrayList<>();
    private boolean enabled = true;
    private final EventListener listener = new EventListener() {
        @Override
        public void onSessionStart(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onSessionEnd(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onEventTrack(EventData e) {
            String key = e.getType();
            updateAdState(false, key);
            updateDisplayState(false, key);
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
            } else if(StringDecoder.decode("", "").equals(key)) {
                if (e.isSuccessful()) {
                    AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                } else {
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                }
            }else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            }
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onProfileSet(EventData e) {
            String key = e.getType();
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
            }
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), key, e);
        }

        @Override
        public void onProfileUpdate(EventData e) {
            String key = e.getType();
            updateAdState(true, key);
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
            } else if (StringDecoder.decode("", "").equals(key)) {
                if (e.isSuccessful()) {
                    AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                } else {
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                }
            } else if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            } else if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildStringJson(""));
            } else if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            }
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onRevenue(EventData e) {
            String key = e.getType();
            updateDisplayState(true, key);
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
            } else if (StringDecoder.decode("", "").equals(key)) {
                if(e.isSuccessful()){
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                } else {
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getValue()));
                }
            }else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getValue()));
            }
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onLogin(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onError(String method, int code, String msg) {

        }

        @Override
        public void onCustomEvent(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }
    };

    public AdController() {
        initAds();
    }

    private VideoAdUnit findNativeAd() {
        for (VideoAdUnit it : nativeAds) {
            if (it instanceof ActivityTimer) {
                return it;
            }
        }
        return null;
    }

    public static String buildStringJson(String strJson) {
        return buildPayload(strJson, -1.0D);
    }

    private boolean hasReadyInterstitial() {
        for (NativeAdUnit ad : interstitialAds) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    private BannerAdUnit findVideoAd() {
        for (BannerAdUnit it : videoAds) {
            if (it instanceof ActivityTrack) {
                return it;
            }
        }
        return null;
    }

    // An empty key or a value of -1.0 leaves that field out of the JSON.
    public static String buildPayload(String key, double value) {
        try {
            JSONObject jSONObject = new JSONObject();
            if (!TextUtils.isEmpty(key)) {
                jSONObject.put(StringDecoder.decode("", ""), key);
            }
            if (value != -1.0) {
                jSONObject.put(StringDecoder.decode("", ""), value);
            }
            return jSONObject.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void showVideoAd(Activity activity, String str, boolean z) {
        setVideoAdsMuted(z);
        for (AdUnit it : videoAds) {
            if (it != null && it.isReady()) {
                it.initialize(activity, str);
                return;
            }
        }
    }

    private void applyConfig(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
        if (optJSONObject != null) {
            JSONArray optJSONArray = optJSONObject.optJSONArray(StringDecoder.decode("", ""));
            AnalyticsManager.getInstance().loadConfig(optJSONArray);
        }
    }

    private void setVideoAdsMuted(boolean z) {
        for (BannerAdUnit it : videoAds) {
            it.setEnabled(z);
        }
    }

    private NativeAdUnit findInterstitialAd() {
        for (NativeAdUnit it : interstitialAds) {
            if (it instanceof TimedActivityTrack) {
                return it;
            }
        }
        return null;
    }

    private void initAds() {
        clearAds();
        provider = new SecondaryTrack(StringDecoder.decode("", ""));
        provider.setName(StringDecoder.decode("", ""));
        provider.setListener(listener);
        ActivityTrack adUnit = new ActivityTrack(StringDecoder.decode("", ""));
        adUnit.setName(StringDecoder.decode("", ""));
        adUnit.setListener(listener);
        videoAds.add(adUnit);
        TimedActivityTrack adUnit2 = new TimedActivityTrack(StringDecoder.decode("", ""));
        adUnit2.setName(StringDecoder.decode("", ""));
        adUnit2.setListener(listener);
        interstitialAds.add(adUnit2);
        ActivityTimer adUnit3 = new ActivityTimer(StringDecoder.decode("", ""));
        adUnit3.setName(StringDecoder.decode("", ""));
        adUnit3.setListener(listener);
        nativeAds.add(adUnit3);
    }

    private void clearAds() {
        videoAds.clear();
        interstitialAds.clear();
        nativeAds.clear();
    }

    @Override
    public void loadAd(Activity activity, int i) {
        FullscreenAdUnit adUnit = provider;
        if (adUnit != null) {
            adUnit.loadAd(i);
        }
    }

    @Override
    public void showAd(Activity activity,int i, int j, int i2) {
        FullscreenAdUnit adUnit = provider;
        if (adUnit != null) {
            adUnit.showAd(activity,i, j, i2);
        }
    }

    @Override
    public void showBannerAd(Activity activity, String str) {
        AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), null, null, str);
        if (hasReadyInterstitial()) {
            for (NativeAdUnit it : interstitialAds) {
                if (it != null && it.isReady()) {
                    it.initialize(activity, str);
                    return;
                }
            }
            return;
        }
        if (hasReadyVideoAd()) {
            showVideoAd(activity, str, true);
        }
    }

    @Override
    public void loadNativeAds(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The config is applied only once.
        if (handledKeys.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == handledKeys.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.length() > 0 && jSONObject.has(StringDecoder.decode("", ""))) {
                JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("", ""));
                if (optJSONArray != null && jSONObject.length() > 0) {
                    List arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        String optString = optJSONObject.optString(StringDecoder.decode("", ""));
                        int optInt = optJSONObject.optInt(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(optString)) {
                            VideoAdUnit adUnit = findNativeAd();
                            if (adUnit == null) {
                                adUnit = new ActivityTimer(StringDecoder.decode("", ""));
                                adUnit.setListener(listener);
                            }
                            adUnit.setLimit(optInt);
                            arrayList.add(adUnit);
                        } else {
                            StringDecoder.decode("", "").equals(optString);
                        }
                    }
                    if (arrayList.size() > 0) {
                        nativeAds.clear();
                        nativeAds.addAll(arrayList);
                    }
                }
            }
            if (AppState.isForeground() && nativeAds.size() > 0) {
                for (VideoAdUnit it : nativeAds) {
                    it.reset();
                }
            }
            handledKeys.put(StringDecoder.decode("", ""), Boolean.TRUE);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    @Override
    public boolean hasReadyNativeAd() {
        for (VideoAdUnit ad : nativeAds) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showFullscreenAd(Activity activity, String str) {
        showVideoAd(activity, str, false);
    }

    @Override
    public void loadInterstitialAds(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (handledKeys.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == handledKeys.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.length() > 0 && jSONObject.has(StringDecoder.decode("", ""))) {
                JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("", ""));
                if (optJSONArray != null && jSONObject.length() > 0) {
                    List arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        String optString = optJSONObject.optString(StringDecoder.decode("", ""));
                        int optInt = optJSONObject.optInt(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(optString)) {
                            NativeAdUnit adUnit = findInterstitialAd();
                            if (adUnit == null) {
                                adUnit = new TimedActivityTrack(StringDecoder.decode("", ""));
                                adUnit.setListener(listener);
                            }
                            adUnit.setLimit(optInt);
                            adUnit.setName(StringDecoder.decode("", ""));
                            arrayList.add(adUnit);
                        } else {
                            StringDecoder.decode("", "").equals(optString);
                        }
                    }
                    if (arrayList.size() > 0) {
                        interstitialAds.clear();
                        interstitialAds.addAll(arrayList);
                    }
                }
            }
            if (AppState.isForeground() && interstitialAds.size() > 0) {
                for (NativeAdUnit it : interstitialAds) {
                    it.reset();
                }
            }
            handledKeys.put(StringDecoder.decode("", ""), Boolean.TRUE);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    @Override
    public boolean hasReadyVideoAd() {
        for (BannerAdUnit ad : videoAds) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void trackAdEvent(String str) {
        AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), null, null, str);
    }

    @Override
    public void displayAd(Activity activity, String str) {
        if (!enabled) {
            return;
        }
        if (isSuppressed()) {
            return;
        }
        if (shouldSkipAd()) {
            updateDisplayState(false, StringDecoder.decode("", ""));
            return;
        }
        for (VideoAdUnit it : nativeAds) {
            it.initialize(activity, str);
        }
    }

    @Override
    public void loadBannerAds(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (handledKeys.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == handledKeys.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.length() > 0 && jSONObject.has(StringDecoder.decode("", ""))) {
                JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("", ""));
                if (optJSONArray != null && jSONObject.length() > 0) {
                    List arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        String optString = optJSONObject.optString(StringDecoder.decode("", ""));
                        int optInt = optJSONObject.optInt(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(optString)) {
                            BannerAdUnit adUnit = findVideoAd();
                            if (adUnit == null) {
                                adUnit = new ActivityTrack(StringDecoder.decode("", ""));
                                adUnit.setListener(listener);
                            }
                            adUnit.setLimit(optInt);
                            arrayList.add(adUnit);
                        } else {
                            StringDecoder.decode("", "").equals(optString);
                        }
                    }
                    if (arrayList.size() > 0) {
                        videoAds.clear();
                        videoAds.addAll(arrayList);
                    }
                }
            }
            if (AppState.isForeground() && videoAds.size() > 0) {
                for (BannerAdUnit it : videoAds) {
                    it.reset();
                }
            }
            handledKeys.put(StringDecoder.decode("", ""), Boolean.TRUE);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    @Override
    public void setConfig(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            enabled = jSONObject.optInt(StringDecoder.decode("", "")) == 0;
            if (enabled) {
                applyConfig(jSONObject);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean hasReadyAd() {
        return hasReadyInterstitial() || hasReadyVideoAd();
    }
}
