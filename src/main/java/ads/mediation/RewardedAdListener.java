/*
 * Adds impression, show-failure, reward-earned and skip callbacks for rewarded ads.
 */
package ads.mediation;

public interface RewardedAdListener extends AdListener {
    void onAdImpression();
    void onAdFailedToShow(int errorCode, String errorMessage);
    void onUserEarnedReward();
    void onAdSkipped();
}
