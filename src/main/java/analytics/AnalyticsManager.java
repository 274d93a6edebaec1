/*
 * A singleton that owns one AdsManager as its BaseModule and passes every call straight through,
 * with no state of its own. Every caller goes through getInstance, so all callers share one module
 * and one set of listeners.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;

import app.ads2.AdsManager;

// Facade over the one BaseModule (AdsManager) for the ad units; each call goes to the module's call of its shape.
// Per unit: ActivityTrack (interstitial) takes the first listener, TimedActivityTrack (rewarded) the second,
// ActivityTimer (app-open) the third; SecondaryTrack and PrimaryTrack the fourth and fifth (APS).
public class AnalyticsManager {

	/**
	 * Created eagerly when the class loads, and that also creates the AdsManager.
	 */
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

	/**
	 * As the code stands, this attaches the activity to the module.
	 */
	public void trackActivityStart(Activity activity) {
		module.attach(activity);
	}

	/**
	 * type, requestCode and resultCode pass through unchanged; the module decides what they
	 * select.
	 */
	public void showApsAd(Activity activity, int type, int requestCode, int resultCode) {
		module.showApsAd(activity, type, requestCode, resultCode);
	}

	public void loadApsAd(int type) {
		module.loadApsAd(type);
	}

	/**
	 * The JSON array is handed to the module's applyConfig without being read here.
	 */
	public void loadConfig(JSONArray config) {
		module.applyConfig(config);
	}

	public void showInterstitial(Activity activity, String placement) {
		module.showInterstitial(activity, placement);
	}

	public void showRewarded(Activity activity, String placement) {
		module.showRewarded(activity, placement);
	}

	public void showAppOpen(Activity activity, String placement) {
		module.showAppOpen(activity, placement);
	}

	public boolean isInterstitialReady() {
		return module.isInterstitialReady();
	}

	public boolean isRewardedReady() {
		return module.isRewardedReady();
	}

	public boolean isAppOpenReady() {
		return module.isAppOpenReady();
	}

	/**
	 * Each setter replaces the module's listener for that slot, so the last listener set wins.
	 */
	public void setFirstListener(EventListener listener) {
		module.setFirstListener(listener);
	}

	public void setSecondListener(EventListener listener) {
		module.setSecondListener(listener);
	}

	public void setThirdListener(EventListener listener) {
		module.setThirdListener(listener);
	}

	public void setFourthListener(EventListener listener) {
		module.setFourthListener(listener);
	}

	public void setFifthListener(EventListener listener) {
		module.setFifthListener(listener);
	}
}
