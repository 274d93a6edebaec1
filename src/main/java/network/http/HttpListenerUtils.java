/*
 * Groups a static helper that takes an HTTP client listener, a string and an integer.
 */
package network.http;

import net.pubnative.lite.sdk.network.PNHttpClient;

public final class HttpListenerUtils {

    public static void dispatchListener(PNHttpClient.Listener listener, String str, int i) {
    }
}
