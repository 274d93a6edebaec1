/*
 * Base adapter that forwards initialize, loadAd and setConsent to an AdapterDelegate and shows ads
 * stored per placement. showAd looks up the ShowableAd for a placement, records it as currentAd
 * and posts its show call to the main thread. When no ad is stored for that placement, it sends a
 * NO_AD_ERROR GmaError to the errorHandler instead. Nothing here assigns delegate or fills
 * adsByPlacement, so subclasses must do both.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import ads.PlacementInfo;
import ads.ShowableAd;

import delegate.AdapterDelegate;
import delegate.CompletionHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdAdapter implements AdAdapter {
    /**
     * Must be set before initialize, loadAd or setConsent, because each of them dereferences it.
     */
    protected AdapterDelegate delegate;
    /**
     * Concurrent map keyed by placement name; within this class only showAd reads it.
     */
    protected Map<String, ShowableAd> adsByPlacement =
            new ConcurrentHashMap<>();
    protected ShowableAd currentAd;
    protected ErrorHandler<BaseSdkError> errorHandler;

    public BaseAdAdapter (ErrorHandler<BaseSdkError> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void initialize(Context context,
                           List<PlacementInfo> placements,
                           CompletionHandler completionHandler) {
        delegate.initialize(context, placements, completionHandler);
    }

    @Override
    public void loadAd(
            Context context,
            String adString,
            PlacementInfo placement,
            CompletionHandler completionHandler) {
        delegate.loadAd(context, adString, placement, completionHandler);
    }

    @Override
    public void setConsent(Context context,
                           boolean forUnderAge,
                           CompletionHandler completionHandler) {
        delegate.setConsent(context, forUnderAge, completionHandler);
    }

    @Override
    public void showAd(final Activity activity, String adString, String placement) {
        final ShowableAd ad = adsByPlacement.get(placement);
        if (ad == null) {
            errorHandler.handleError(GmaError.noAdError(placement, adString, "Could not find ad for placement '" + placement + "'."));
        } else {
            // Recorded before posting, so currentAd already names this ad before show runs on the
            // main thread.
            currentAd = ad;
            MainThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(activity);
                }
            });
        }
    }
}
