/*
 * Fetches a remote configuration once attribution tracking reports ready, then hands the JSON
 * reply to callbacks registered by key. initialize registers the tracker listener, and its onReady
 * calls requestConfig. requestConfig posts only when the feature flag is on, no request is in
 * flight, and a stored timestamp and id exist. A successful reply clears the retry state and sends
 * the parsed JSON, by its type field, to one of two callback keys. On failure, a retry is posted
 * on the main handler with a growing delay, but only when the reporter's last-host check passes.
 */
package config;

import android.app.Application;
import android.text.TextUtils;

import app.analytics2.AnalyticsTracker;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import features.FeatureFlags;
import app.init.AppInitializer;
import app.network.HttpReporter;
import app.network.ReportCallback;
import strings.StringDecoder;
import app.tracking.AttributionTracker;
import app.tracking.TrackerListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class ConfigSync implements AppInitializer {

  /**
   * Static, so the retry count and the in-flight flag are shared by every ConfigSync instance.
   */
  private static int retryCount;
  /**
   * Stops overlapping posts. Both reply callbacks clear it, so a later call can post again.
   */
  private static boolean requestInFlight;

  /**
   * Only onReady starts a request; the pending state is ignored.
   */
  private final TrackerListener lifecycleListener = new TrackerListener() {
    @Override
    public void onPending() {
    }

    @Override
    public void onReady() {
      requestConfig();
    }
  };
  /**
   * Read by notifyCallback when a reply arrives, and holds at most one callback per key.
   */
  private final Map<String, JsonCallback> callbacks = new HashMap<>();
  private final Runnable retryTask = new Runnable() {
    @Override
    public void run() {
      // Runs on the main handler after the delay chosen in onFailure, and resets the reporter host
      // before asking again.
      HttpReporter.getInstance().resetHost(StringDecoder.decode("", ""));
      requestConfig();
    }
  };

  private void requestConfig() {
    if (!FeatureFlags.isEnabled()) {
      return;
    }
    if (requestInFlight) {
      return;
    }
    long storedTimestamp = DeviceUtils.getStoredTimestamp();
    String storedId = DeviceUtils.getStoredId();
    // -1 marks a missing timestamp. Without both a timestamp and a non-empty id, nothing is sent
    // and the values are only logged.
    if (storedTimestamp != -1L && !TextUtils.isEmpty(storedId)) {
      AnalyticsTracker.getInstance().trackSessionEvent(
          StringDecoder.decode("", ""));
      requestInFlight = true;
      HttpReporter
          .getInstance()
          .postBody(null, StringDecoder.decode("", ""),
              new ReportCallback() {
                @Override
                public void onSuccess(String body) {
                  try {
                    // Cleared first, so a parse error further down still leaves later requests
                    // possible.
                    requestInFlight = false;
                    Logger.error(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + body);
                    // A success cancels any pending retry and starts the delay count over.
                    resetRetry();
                    // A body that is not valid JSON throws here, and the error is passed to
                    // DeviceUtils.reportException instead of being thrown on.
                    JSONObject json = new JSONObject(body);
                    String type = json.optString(
                        StringDecoder.decode("", ""));
                    // A missing type field gives an empty string, which handleResponse ignores.
                    handleResponse(type, json);
                  } catch (Exception e) {
                    DeviceUtils.reportException(e);
                  }
                }

                @Override
                public void onFailure(Request request, int code, String error) {
                  requestInFlight = false;
                  Logger.error(
                      StringDecoder.decode("", ""),
                      StringDecoder.decode("", "") + code +
                          StringDecoder.decode("", "") + error +
                          StringDecoder.decode("", "") + retryCount);
                  // A retry is scheduled only when isLastHost returns true; otherwise the failure
                  // ends here.
                  if (HttpReporter
                      .getInstance()
                      .isLastHost(StringDecoder.decode("", ""))) {
                    retryCount++;
                    // Exponential backoff, capped at 60 seconds.
                    int delay = (int) Math.pow(2, retryCount);
                    if (delay > 60) {
                      delay = 60;
                    }
                    // retryTask is a single Runnable, so resetRetry can cancel it with
                    // removeCallbacks.
                    AppHelper
                        .getMainHandler()
                        .postDelayed(retryTask, delay * 1000L);
                  }
                }
              }, true);
    } else {
      Logger.error(
          StringDecoder.decode("", ""),
          StringDecoder.decode("", "") + storedTimestamp +
              StringDecoder.decode("", "") + storedId);
    }
  }

  private void notifyCallback(String key, JSONObject json) {
    // A key with no registered callback is dropped without notice.
    JsonCallback callback = callbacks.get(key);
    if (callback != null) {
      callback.onResult(json);
    }
  }

  private void resetRetry() {
    retryCount = 0;
    AppHelper.getMainHandler().removeCallbacks(retryTask);
  }

  private void handleResponse(String type, JSONObject data) {
    // Only two type values are routed; any other or empty type is ignored.
    if (!TextUtils.isEmpty(type) && data != null) {
      if (StringDecoder.decode(
          "", "").equals(type)) {
        notifyCallback(
            StringDecoder.decode("", ""), data);
      } else if (StringDecoder.decode(
          "", "").equals(type)) {
        notifyCallback(
            StringDecoder.decode("", ""), data);
      }
    }
  }

  @Override
  public void initialize(Application application) {
    // Requests start only after the tracker calls onReady; initialize itself sends nothing.
    AttributionTracker.getInstance().addListener(lifecycleListener);
  }

  public void registerCallback(String key, JsonCallback callback) {
    // The first registration for a key wins, and later ones are ignored even when they bring a
    // different callback.
    if (!callbacks.containsKey(key)) {
      callbacks.put(key, callback);
    }
  }
}
