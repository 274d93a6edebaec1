// Stand-in for the Amazon Publisher Services SDK's DTBAdResponse: the bid for the slots that were asked for.
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) {
        this.sizes = sizes;
    }
}
