/*
 * Banner listener: the common ad callbacks plus an impression notification.
 */
package ads.mediation;

public interface BannerAdListener extends AdListener {
    void onAdImpression();
}
