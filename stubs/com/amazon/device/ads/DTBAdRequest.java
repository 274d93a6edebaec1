// Stand-in for the Amazon Publisher Services SDK's DTBAdRequest: no real bidding; a request with slots
// answers with a response for them, one without fails.
package com.amazon.device.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public DTBAdRequest(Context context, DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void loadAd(DTBAdCallback callback) {
        if (sizes.isEmpty()) {
            callback.onFailure(new AdError("no slot"));
        } else {
            callback.onSuccess(new DTBAdResponse(new ArrayList<>(sizes)));
        }
    }
}
