/*
 * Fetches the install referrer through the Play Install Referrer client, then either reports it to
 * analytics or stores it in secure prefs, depending on a stored long value, and notifies the
 * callback. Each fetchReferrer call builds a new client. The setup callback reads the details and
 * ends the connection, while the disconnect callback reconnects, first at once and later by a
 * delayed main-thread post. referrerHandled and retryCount persist across every reconnect of one
 * instance and are never reset.
 */
package app.referrer;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.analytics2.AnalyticsTracker;
import app.core.AppContext;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import app.device.SecurePrefs;
import strings.StringDecoder;

public class InstallReferrerFetcher {
    private static final String TAG = StringDecoder.decode("", "");
    private InstallReferrerClient referrerClient;
    private ReferrerCallback listener;
    /**
     * Set only after a non-empty referrer URL was handled; once true, disconnects stop triggering
     * reconnects.
     */
    private boolean referrerHandled = false;
    /**
     * Counts reconnect attempts over the whole life of this instance, which caps retries in total.
     */
    private int retryCount;
    /**
     * Built on the first delayed retry and reused, so removeCallbacks can cancel its pending post.
     */
    private Runnable retryRunnable = null;

    /**
     * The callback may be null; it is checked before each call.
     */
    public InstallReferrerFetcher(ReferrerCallback referrerCallback) {
        this.listener = referrerCallback;
    }

    public void fetchReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(AppContext.getInstance().getAppContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        Logger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // When both timestamps are zero, nothing is stored, reported or marked
                            // handled.
                            if (response.getInstallBeginTimestampSeconds() > 0 || response.getReferrerClickTimestampSeconds() > 0) {
                                String referrerUrl = response.getInstallReferrer();
                                Logger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", "") + referrerUrl);
                                if (!TextUtils.isEmpty(referrerUrl)) {
                                    // A positive long already stored under this key sends the
                                    // referrer straight to analytics; otherwise the URL is saved
                                    // in secure prefs.
                                    if (SecurePrefs.getLong(StringDecoder.decode("", ""), 0) > 0) {
                                        AnalyticsTracker.getInstance().trackKeyValue(StringDecoder.decode("", ""), referrerUrl);
                                    } else {
                                        SecurePrefs.putString(StringDecoder.decode("", ""), referrerUrl);
                                    }
                                    // An empty URL leaves this false, so a later disconnect still
                                    // reconnects.
                                    referrerHandled = true;
                                    if (listener != null) {
                                        listener.onReferrerFetched();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading the details is reported and leaves
                            // referrerHandled false.
                            DeviceUtils.reportException(e);
                        }
                        break;
                    // This case and the unavailable case schedule no retry; only a disconnect
                    // does.
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Logger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Logger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        break;
                }
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Logger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Reconnect at once while nothing was handled and fewer than 100 attempts were made;
                // after that, while nothing was handled, retry every three minutes until 120 attempts.
                if (!referrerHandled && retryCount < 100) {
                    // Starting from zero, disconnects one through 100 each raise the count and
                    // reconnect immediately.
                    retryCount++;
                    fetchReferrer();
                } else if (!referrerHandled) {
                    // Disconnects 101 to 119 each post a retry 180000 ms later. The disconnect
                    // that brings the count to 120 cancels any pending post and stops.
                    retryCount++;
                    if (retryCount >= 120) {
                        if (retryRunnable != null) {
                            AppHelper.getMainHandler().removeCallbacks(retryRunnable);
                            retryRunnable = null;
                        }
                        return;
                    }
                    if (retryRunnable == null) {
                        retryRunnable = new Runnable() {
                            @Override
                            public void run() {
                                fetchReferrer();
                            }
                        };
                    }
                    AppHelper.getMainHandler().postDelayed(retryRunnable, 3 * 60 * 1000);
                }

            }
        });
    }
}
