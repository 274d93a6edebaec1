package app.ads3;

import android.app.Activity;

// Static facade over the one AdController, for ActivityTracker and NativeBridge. Routing (by shape and use):
// show -> displayAd (app-open, shown on return to the foreground), canShow -> hasReadyNativeAd;
// play -> showBannerAd (rewarded, else interstitial), isReady -> hasReadyAd;
// load -> showFullscreenAd (interstitial), canLoad -> hasReadyVideoAd;
// request -> updateAdState, notifyStatus -> loadAd, notifyProgress -> showAd, fireCallback -> onPause,
// clearSession -> trackAdEvent.
public final class AdController2 {

    private static final AdController controller = new AdController();

    private AdController2() {
    }

    public static void show(Activity activity, String tag) {
        controller.displayAd(activity, tag);
    }

    public static boolean canShow(String tag) {
        return controller.hasReadyNativeAd();
    }

    public static void play(Activity activity, String tag) {
        controller.showBannerAd(activity, tag);
    }

    public static boolean isReady() {
        return controller.hasReadyAd();
    }

    public static void load(Activity activity, String tag) {
        controller.showFullscreenAd(activity, tag);
    }

    public static boolean canLoad(String tag) {
        return controller.hasReadyVideoAd();
    }

    public static void request(boolean isShowing, String type) {
        controller.updateAdState(isShowing, type);
    }

    public static void notifyStatus(Activity activity, int type) {
        controller.loadAd(activity, type);
    }

    public static void notifyProgress(Activity activity, int type, int requestCode, int resultCode) {
        controller.showAd(activity, type, requestCode, resultCode);
    }

    public static void fireCallback() {
        controller.onPause();
    }

    public static void clearSession(String key) {
        controller.trackAdEvent(key);
    }
}
