/*
 * Static entry points for native code to drive ads, screens, analytics and device queries. Most
 * methods log, then either answer synchronously from AdController2, DeviceUtils, SecurePrefs or
 * FeatureFlags, or post the work to the main handler. Posted work looks up its activity from
 * EventBridge only when it runs, with one exception: tryPlay uses the top of ActivityStack. The
 * try methods check eligibility on the calling thread, post only when allowed, and return that
 * check, so a true return means the work was queued, not finished.
 */
package bootstrap;

import static strings.StringDecoder.decode;

import android.text.TextUtils;

import org.json.JSONObject;

import actions.ActionSender;
import app.activity.ActivityStack;
import app.ads3.AdController2;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import app.device.SecurePrefs;
import eventlog.AnalyticsEventLogger;
import app.analytics2.AnalyticsTracker;
import features.FeatureFlags;
import app.events.bridge.JsonEventLogger;
import screens.ScreenOpener;
import state.AppState;

public class NativeBridge {
    private static final String tag = decode("", "");

    /**
     * Parsing and error handling happen inside EventBridge, so this method never throws for bad
     * JSON.
     */
    public static void configure(String jsonData) {
        Logger.debug(tag, decode("", ""));
        EventBridge.getInstance().handleRawEvent(jsonData);
    }

    /**
     * The activity is resolved when the Runnable runs on the main thread, and it may be null if no
     * session has been attached.
     */
    public static void notifyStatus(final int status) {
        Logger.verbose(tag, decode("", "") + status);
        AppHelper
            .getMainHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdController2.notifyStatus(EventBridge.getInstance().getActivity(), status);
                    }
                }
            );
    }

    /**
     * The int parameter tag shadows the static log tag, so logging uses NativeBridge.tag
     * explicitly while the controller receives the parameter.
     */
    public static void notifyProgress(final int percent, final int tag, final int type) {
        Logger.verbose(
            NativeBridge.tag,
            decode("", "") +
                percent +
                decode("", "") +
                tag +
                decode("", "") +
                type
        );
        AppHelper
            .getMainHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdController2.notifyProgress(EventBridge.getInstance().getActivity(), percent, tag, type);
                    }
                }
            );
    }

    /**
     * An empty screenId logs an error and returns. Otherwise screenType 1 opens a screen, 2 logs
     * through AnalyticsEventLogger and 3 logs through JsonEventLogger. Each call builds a fresh
     * instance, and any other type is ignored without logging.
     */
    public static void openScreen(int screenType, String screenId, String screenData) {
        if (TextUtils.isEmpty(screenId)) {
            Logger.error(tag, decode("", ""));
            return;
        }

        if (screenType == 1) {
            new ScreenOpener().open(screenId, screenData);
        } else if (screenType == 2) {
            new AnalyticsEventLogger().logEvent(screenId, screenData);
        } else if (screenType == 3) {
            new JsonEventLogger().logEvent(screenId, screenData);
        }
    }

    public static void sendAction(int type, String value, String placement, String instanceData) {
        new ActionSender().send(type, value, placement, instanceData);
    }

    /**
     * JSON syntax errors and tracker exceptions are both reported through DeviceUtils instead of
     * reaching the native caller.
     */
    public static void handleJsonEvent(String jsonData) {
        Logger.verbose(tag, decode("", "") + jsonData);

        try {
            JSONObject root = new JSONObject(jsonData);

            AnalyticsTracker.getInstance().handleIncomingEvent(root);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    public static void setDebug(final boolean debug) {
        Logger.setEnabled(debug);
    }

    /**
     * Returns true only when the ad controller is ready and the app is in the foreground, which is
     * the same test tryPlay uses, but nothing is posted.
     */
    public static boolean isReady() {
        boolean isReady =
            (
                AdController2.isReady() &&
                state.AppState.isForeground()
            );
        Logger.debug(tag, decode("", "") + isReady);
        return isReady;
    }

    public static void triggerCallback() {
        Logger.debug(tag, decode("", ""));
        AppHelper
            .getMainHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdController2.fireCallback();
                    }
                }
            );
    }

    public static void showNotice(final String url) {
        Logger.debug(NativeBridge.tag, decode("", "") + url);
        AppHelper
            .getMainHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtils.openUrl(EventBridge.getInstance().getActivity(), url);
                    }
                }
            );
    }

    /**
     * Maps a fixed set of keys to locale, country, two stored preferences, device identifiers or a
     * feature flag state. The first matching key wins. An empty key logs an error and returns an
     * empty string, and an unknown key also returns an empty string after logging.
     */
    public static String getValue(String key) {
        String value = "";

        if (TextUtils.isEmpty(key)) {
            Logger.error(tag, decode("", ""));
            return "";
        }

        if (key.equals(decode("", ""))) {
            value = DeviceUtils.getCurrentLocale();
        } else if (key.equals(decode("", ""))) {
            value = DeviceUtils.getCountry();
        } else if (key.equals(decode("", ""))) {
            value = SecurePrefs.getString(decode("", ""), "");
        } else if (key.equals(decode("", ""))) {
            value = SecurePrefs.getString(decode("", ""), "");
        } else if (key.equals(decode("", ""))) {
            value = DeviceUtils.getAndroidIdOrEmpty();
        } else if (key.equals(decode("", ""))) {
            value = DeviceUtils.getStoredIdOrEmpty();
        } else if (key.equals(decode("", ""))) {
            // The flag state is returned as one of two fixed strings, never as a boolean.
            value = FeatureFlags.isEnabled() ? decode("", "") : decode("", "");
        }

        Logger.debug(
            tag,
            decode("", "") +
                key +
                decode("", "") +
                value
        );
        return value;
    }

    public static void clearSession(String key) {
        AdController2.clearSession(key);
    }

    /**
     * Eligibility is checked and logged twice, once inside canShow and once here, before the show
     * is posted.
     */
    public static boolean tryShow(final String tag) {
        boolean canShow = canShow(tag);
        Logger.debug(NativeBridge.tag, decode("", "") + canShow);

        if (canShow) {
            AppHelper
                .getMainHandler()
                .post(
                    new Runnable() {
                        @Override
                        public void run() {
                            AdController2.show(EventBridge.getInstance().getActivity(), tag);
                        }
                    }
                );
        }

        return canShow;
    }

    public static boolean canShow(String tag) {
        boolean canShow = AdController2.canShow(tag);
        Logger.debug(NativeBridge.tag, decode("", "") + canShow);
        return canShow;
    }

    public static void dismissAd(final String packageName) {
        Logger.debug(NativeBridge.tag, decode("", "") + packageName);
        AppHelper
            .getMainHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtils.launchMarket(EventBridge.getInstance().getActivity(), packageName);
                    }
                }
            );
    }

    /**
     * Unlike tryShow and tryLoad, this checks global readiness and foreground state instead of a
     * per-tag check. It plays on the top activity from ActivityStack rather than the session
     * activity.
     */
    public static boolean tryPlay(final String tag) {
        boolean canPlay = (
            AdController2.isReady() &&
            AppState.isForeground()
        );

        if (canPlay) {
            AppHelper
                .getMainHandler()
                .post(
                    new Runnable() {
                        @Override
                        public void run() {
                            AdController2.play(ActivityStack.getInstance().getTop(), tag);
                        }
                    }
                );
        }

        Logger.debug(NativeBridge.tag, decode("", "") + canPlay);
        return canPlay;
    }

    /**
     * Eligibility comes from canLoad, and the load is posted only on true, with the activity
     * resolved at run time on the main thread.
     */
    public static boolean tryLoad(final String tag) {
        boolean canLoad = canLoad(tag);
        Logger.debug(NativeBridge.tag, decode("", "") + canLoad);

        if (canLoad) {
            AppHelper
                .getMainHandler()
                .post(
                    new Runnable() {
                        @Override
                        public void run() {
                            AdController2.load(EventBridge.getInstance().getActivity(), tag);
                        }
                    }
                );
        }

        return canLoad;
    }

    public static boolean canLoad(String tag) {
        boolean canLoad = AdController2.canLoad(tag);
        Logger.debug(NativeBridge.tag, decode("", "") + canLoad);
        return canLoad;
    }
}
