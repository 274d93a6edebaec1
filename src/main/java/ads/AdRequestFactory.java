/*
 * Builds AdMob ad requests. Every request starts from one base builder that sets the request agent
 * and the AdMob network extras from the injected AdSettings, and an optional ad string is added on
 * top of that base.
 */
package ads;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adsettings.AdSettings;

public class AdRequestFactory {

    private AdSettings settings;

    public AdRequestFactory(AdSettings settings) {
        this.settings = settings;
    }

    public AdRequest buildDefaultRequest() {
        return newRequestBuilder().build();
    }

    /**
     * An empty adString falls back to the default request. A null adString throws
     * NullPointerException at isEmpty, so callers must pass a non-null string.
     */
    public AdRequest buildRequest(String adString) {
        if (adString.isEmpty()) {
            return buildDefaultRequest();
        }
        return newRequestBuilder().setAdString(adString).build();
    }

    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder()
            .setRequestAgent(settings.getRequestAgent())
            .addNetworkExtrasBundle(AdMobAdapter.class, settings.getExtras());
    }

}
