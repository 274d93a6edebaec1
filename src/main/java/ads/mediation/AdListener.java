/*
 * Ad lifecycle callbacks shared by the banner, interstitial and rewarded listeners.
 */
package ads.mediation;

public interface AdListener {
    void onAdClicked();
    void onAdClosed();
    void onAdFailedToLoad(int errorCode, String errorMessage);
    void onAdLoaded();
    void onAdOpened();
}
