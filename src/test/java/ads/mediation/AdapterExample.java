/*
 * Sets up a Robolectric activity and builds the adapter with an error handler that prints. It
 * loads an ad for home_banner, shows it, and idles the main looper so the posted show runs. It
 * then shows level_end, which was never loaded, and tears the activity down. All output goes to
 * standard out; nothing is asserted.
 */
package ads.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdRequestFactory;
import ads.AdRequestInfo;
import ads.PlacementInfo;
import adsettings.AdSettings;
import delegate.AdapterDelegate;
import delegate.CompletionHandler;

/**
 * README example of the adapter library: a mediation SDK's concrete adapter over BaseAdAdapter. It loads an ad
 * for one placement, shows it, then asks for a placement it never loaded. Prints what happened. Its name keeps
 * it out of the test run; it is run by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
    /** The adapter as a mediation SDK writes it: its delegate does the loading and keeps ads by placement. */
    static class ExampleNetworkAdapter extends BaseAdAdapter {
        /**
         * Fills the inherited delegate and adsByPlacement: the delegate succeeds at once for
         * initialize and consent, and each load stores a show action under the placement id.
         */
        ExampleNetworkAdapter(ErrorHandler<BaseSdkError> errorHandler) {
            super(errorHandler);
            // One factory serves every load, carrying the agent name and an empty extras bundle
            // into each request.
            final AdRequestFactory requests = new AdRequestFactory(new AdSettings("example-sdk", new Bundle()));
            delegate = new AdapterDelegate() {
                @Override
                public void initialize(Context context, List<PlacementInfo> placements, CompletionHandler done) {
                    done.onSuccess();
                }

                @Override
                public void loadAd(Context context, String adString, PlacementInfo placement, CompletionHandler done) {
                    AdRequest request = requests.buildRequest(adString);
                    // The stored action captures the built request, so showing prints the ad
                    // string and the request agent the factory set.
                    adsByPlacement.put(placement.getPlacementId(), activity -> System.out.println(
                            "shown: " + request.getAdString() + " (agent " + request.getRequestAgent() + ")"));
                    done.onSuccess();
                }

                @Override
                public void setConsent(Context context, boolean consent, CompletionHandler done) {
                    done.onSuccess();
                }
            };
        }

        /**
         * The banner, interstitial and rewarded paths are left empty; the example only loads and
         * shows through showAd.
         */
        @Override
        public void loadBannerAd(Context context, RelativeLayout container, AdRequestInfo info, int heightPx,
                                 int bannerHeightPx, BannerAdListener listener) {
        }

        @Override
        public void showInterstitial(Context context, AdRequestInfo info, InterstitialAdListener listener) {
        }

        @Override
        public void showRewardedAd(Context context, AdRequestInfo info, RewardedAdListener listener) {
        }
    }

    @Test
    public void run() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // Every error from the adapter, such as a show for a placement with no stored ad, is
        // printed with its domain, category and description.
        ExampleNetworkAdapter adapter = new ExampleNetworkAdapter(error -> System.out.println(
                "error: " + error.getDomain() + " " + error.getErrorCategory() + ": " + error.getDescription()));
        // Only onSuccess runs here, since the example delegate never reports a load failure.
        CompletionHandler done = new CompletionHandler() {
            @Override
            public void onSuccess() {
                System.out.println("loaded");
            }

            @Override
            public void onError(SdkError error) {
                System.out.println("load failed: " + error.getDescription());
            }
        };

        adapter.loadAd(activity, "ad-123", new PlacementInfo("home_banner"), done);
        adapter.showAd(activity, "ad-123", "home_banner");
        // The show is posted to the main looper, so nothing prints until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // level_end has no stored ad, so this goes to the error handler instead of printing a
        // shown line.
        adapter.showAd(activity, "ad-456", "level_end");
        // Moves the activity through pause, stop and destroy.
        controller.pause().stop().destroy();
    }
}
