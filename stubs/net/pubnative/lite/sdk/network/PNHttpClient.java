// Stand-in for the PubNative HyBid SDK's PNHttpClient; Listener receives a request's outcome.
package net.pubnative.lite.sdk.network;

public final class PNHttpClient {

    private PNHttpClient() {
    }

    public interface Listener {
    }
}
