/*
 * Declares three asynchronous adapter operations. Each takes a Context and reports its end through
 * a CompletionHandler, not through a return value.
 */
package delegate;

import android.content.Context;

import ads.PlacementInfo;

import java.util.List;

/**
 * The work BaseAdAdapter forwards: a mediation SDK supplies it with its concrete adapter.
 */
public interface AdapterDelegate {
    void initialize(Context context, List<PlacementInfo> placements, CompletionHandler completionHandler);

    void loadAd(Context context, String adString, PlacementInfo placement, CompletionHandler completionHandler);

    void setConsent(Context context, boolean consent, CompletionHandler completionHandler);
}
