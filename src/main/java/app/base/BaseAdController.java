package app.base;

import android.app.Activity;

// Base of the ad-unit controller: the calls its facade makes, and the state of the ads on screen.
// An ad is "showing" from display to hide and "clicked" from click to hide (the type is the ad's);
// while an ad shows, displayAd is suppressed, and after a click the next displayAd is skipped once.
public abstract class BaseAdController {

    private boolean showing;
    private boolean clicked;

    public void updateAdState(boolean isShowing, String type) {
        showing = isShowing;
    }

    public void updateDisplayState(boolean isClicked, String type) {
        clicked = isClicked;
    }

    protected boolean isSuppressed() {
        return showing;
    }

    protected boolean shouldSkipAd() {
        return clicked;
    }

    public abstract void loadAd(Activity activity, int type);

    public abstract void showAd(Activity activity, int type, int requestCode, int resultCode);

    public abstract void showBannerAd(Activity activity, String placement);

    public abstract void showFullscreenAd(Activity activity, String placement);

    public abstract void displayAd(Activity activity, String placement);

    public abstract void loadNativeAds(String config);

    public abstract void loadInterstitialAds(String config);

    public abstract void loadBannerAds(String config);

    public abstract void setConfig(String config);

    public abstract boolean hasReadyNativeAd();

    public abstract boolean hasReadyVideoAd();

    public abstract boolean hasReadyAd();

    public abstract void trackAdEvent(String placement);

    public abstract void onPause();
}
