package analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;

import app.ads2.AdsManager;

// Facade over the one BaseModule (AdsManager) for the ad units; each call goes to the module's call of its shape.
// Per unit: ActivityTrack (interstitial) registerCallback/isEnabled/trackScreen -> first listener/isLoading/openPage;
// TimedActivityTrack (rewarded) addCallbackOnce/isReady/trackAction -> second/isReady/onPageLoad;
// ActivityTimer (app-open) unregisterCallback/isTracking/trackPurchase -> third/isActive/loadPage;
// SecondaryTrack addListener, PrimaryTrack removeListener -> fourth, fifth (APS).
public class AnalyticsManager {

	private static final AnalyticsManager instance = new AnalyticsManager();

	private final BaseModule module = new AdsManager();

	private AnalyticsManager() {
	}

	public static AnalyticsManager getInstance() {
		return instance;
	}

	// The start hands the module its SDK settings and ad-unit map here.
	public void restoreState(Bundle settings, Map<String, String> adUnits) {
		module.restoreState(settings, adUnits);
	}

	public void trackActivityStart(Activity activity) {
		module.attach(activity);
	}

	public void trackActivityMetrics(Activity activity, int type, int requestCode, int resultCode) {
		module.handleResult(activity, type, requestCode, resultCode);
	}

	public void setTimeout(int type) {
		module.setLevel(type);
	}

	public void loadConfig(JSONArray config) {
		module.applyConfig(config);
	}

	public void trackScreen(Activity activity, String placement) {
		module.openPage(activity, placement);
	}

	public void trackAction(Activity activity, String placement) {
		module.onPageLoad(activity, placement);
	}

	public void trackPurchase(Activity activity, String placement) {
		module.loadPage(activity, placement);
	}

	public boolean isEnabled() {
		return module.isLoading();
	}

	public boolean isReady() {
		return module.isReady();
	}

	public boolean isTracking() {
		return module.isActive();
	}

	public void registerCallback(EventListener listener) {
		module.setFirstListener(listener);
	}

	public void addCallbackOnce(EventListener listener) {
		module.setSecondListener(listener);
	}

	public void unregisterCallback(EventListener listener) {
		module.setThirdListener(listener);
	}

	public void addListener(EventListener listener) {
		module.setFourthListener(listener);
	}

	public void removeListener(EventListener listener) {
		module.setFifthListener(listener);
	}
}
