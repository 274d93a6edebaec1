// Stand-in for the Amazon Publisher Services SDK's DTBAdSize: the slot a bid is asked for.
package com.amazon.device.ads;

public class DTBAdSize {
    private final String slotUUID;

    DTBAdSize(String slotUUID) {
        this.slotUUID = slotUUID;
    }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(slotUUID);
        }
    }
}
