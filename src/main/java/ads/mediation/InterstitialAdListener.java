/*
 * Adds impression, show-failure, left-application and skip callbacks for interstitials.
 */
package ads.mediation;

public interface InterstitialAdListener extends AdListener {
    void onAdImpression();
    void onAdFailedToShow(int errorCode, String errorMessage);
    void onAdLeftApplication();
    void onAdSkipped();
}
