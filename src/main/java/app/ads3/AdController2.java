/*
 * Static entry points that forward to one shared AdController created when the class loads. The
 * facade holds no state. Every method is a single delegated call, and some of them drop their
 * arguments.
 */
package app.ads3;

import android.app.Activity;

// Static facade over the one AdController, for ActivityTracker and NativeBridge. Routing (by shape and use):
// show -> showAppOpen (app-open, shown on return to the foreground), canShow -> hasReadyAppOpenAd;
// play -> showRewarded (rewarded, else interstitial), isReady -> hasReadyAd;
// load -> showInterstitial (interstitial), canLoad -> hasReadyInterstitialAd;
// request -> updateAdState, notifyStatus -> loadApsAd, notifyProgress -> showApsAd, fireCallback -> onPause,
// clearSession -> trackAdEvent.
public final class AdController2 {

    private static final AdController controller = new AdController();

    private AdController2() {
    }

    public static void show(Activity activity, String tag) {
        controller.showAppOpen(activity, tag);
    }

    /**
     * The tag is ignored; the question is asked about the app-open ad as a whole.
     */
    public static boolean canShow(String tag) {
        return controller.hasReadyAppOpenAd();
    }

    public static void play(Activity activity, String tag) {
        controller.showRewarded(activity, tag);
    }

    /**
     * Takes no placement at all; the answer covers whichever ad hasReadyAd checks.
     */
    public static boolean isReady() {
        return controller.hasReadyAd();
    }

    public static void load(Activity activity, String tag) {
        controller.showInterstitial(activity, tag);
    }

    /**
     * The tag is ignored here too.
     */
    public static boolean canLoad(String tag) {
        return controller.hasReadyInterstitialAd();
    }

    /**
     * The showing flag goes to updateAdState, where BaseAdController keeps it as the flag that
     * suppresses showAppOpen.
     */
    public static void request(boolean isShowing, String type) {
        controller.updateAdState(isShowing, type);
    }

    public static void notifyStatus(Activity activity, int type) {
        controller.loadApsAd(activity, type);
    }

    public static void notifyProgress(Activity activity, int type, int requestCode, int resultCode) {
        controller.showApsAd(activity, type, requestCode, resultCode);
    }

    /**
     * Takes no argument and only triggers the controller's onPause.
     */
    public static void fireCallback() {
        controller.onPause();
    }

    /**
     * The key is handed to trackAdEvent as its placement.
     */
    public static void clearSession(String key) {
        controller.trackAdEvent(key);
    }
}
