/*
 * An abstract base that keeps two flags shared by every subclass and declares the ad operations
 * that subclasses implement. updateAdState and updateDisplayState write the flags, and subclasses
 * read them through isSuppressed and shouldSkipAd.
 */
package app.base;

import android.app.Activity;

// Base of the ad-unit controller: the calls its facade makes, and the state of the ads on screen.
// An ad is "showing" from display to hide and "clicked" from click to hide (the type is the ad's);
// while an ad shows, showAppOpen is suppressed, and after a click the next showAppOpen is skipped once.
public abstract class BaseAdController {

    private boolean showing;
    private boolean clicked;

    /**
     * The type argument is ignored. One flag covers every ad type, so the last call wins, whatever
     * its type.
     */
    public void updateAdState(boolean isShowing, String type) {
        showing = isShowing;
    }

    /**
     * The type is ignored here as well, so a click on any ad sets the single clicked flag.
     */
    public void updateDisplayState(boolean isClicked, String type) {
        clicked = isClicked;
    }

    protected boolean isSuppressed() {
        return showing;
    }

    /**
     * Reading does not clear the flag; it stays true until updateDisplayState is called with
     * false.
     */
    protected boolean shouldSkipAd() {
        return clicked;
    }

    public abstract void loadApsAd(Activity activity, int type);

    public abstract void showApsAd(Activity activity, int type, int requestCode, int resultCode);

    public abstract void showRewarded(Activity activity, String placement);

    public abstract void showInterstitial(Activity activity, String placement);

    public abstract void showAppOpen(Activity activity, String placement);

    public abstract void loadAppOpenAds(String config);

    public abstract void loadRewardedAds(String config);

    public abstract void loadInterstitialAds(String config);

    public abstract void setConfig(String config);

    public abstract boolean hasReadyAppOpenAd();

    public abstract boolean hasReadyInterstitialAd();

    public abstract boolean hasReadyAd();

    public abstract void trackAdEvent(String placement);

    public abstract void onPause();
}
