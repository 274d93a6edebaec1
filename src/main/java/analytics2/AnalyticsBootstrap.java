/*
 * On initialization, three pool tasks each fill one stored string: an advertising id, a Firebase
 * app instance id and an install referrer. A task is queued only when the stored value for its key
 * is empty. Each store is followed by a call to AttributionTracker.tryRequestAttribution. The
 * Firebase path also sets the Firebase user id from a stored timestamp, retrying on the main
 * handler until the timestamp exists or the retry limit is reached. Static helpers read typed
 * values from SecurePrefs and write them with commit.
 */
package analytics2;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.AppContext;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import app.device.SecurePrefs;
import app.executor.ExecutorHolder;
import app.init.AppInitializer;
import app.tracking.AttributionTracker;

import com.facebook.appevents.h_2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import strings.StringDecoder;

public class AnalyticsBootstrap implements AppInitializer {

    /**
     * Counts consecutive calls to setFirebaseUserId that found no timestamp; reset to 0 on success
     * so a later run gets the full retry allowance.
     */
    private int retryCount = 0;
    /**
     * One reusable Runnable is posted for every retry, so each retry simply re-enters
     * setFirebaseUserId.
     */
    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            setFirebaseUserId();
        }
    };

    /**
     * Each fetch reads its preference on the calling thread, queues its work on the shared pool
     * and returns; no result is awaited here.
     */
    @Override
    public void initialize(Application application) {
        fetchAdvertisingId();
        fetchFirebaseInstanceId();
        fetchInstallReferrer();
    }

    private void fetchAdvertisingId() {
        String advertisingId = getStringPref(
                StringDecoder.decode("", ""),
                "");

        // A non-empty stored id ends the method without queueing anything, so the id is fetched at
        // most until one is saved.
        if (!TextUtils.isEmpty(advertisingId)) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo is a blocking Play services call that must not run on
                    // the main thread, which is why it sits inside the pool task; a null or empty
                    // id stores nothing, so the next initialize tries again.
                    String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(AppContext
                            .getInstance().getAppContext()).getId();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        putStringPref(StringDecoder.decode("", ""), advertisingId);
                        Logger.debug(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + advertisingId);
                        AttributionTracker.getInstance().tryRequestAttribution();
                    }
                } catch (Exception e) {
                    // Any exception is reported and swallowed; nothing is stored and attribution
                    // is not requested.
                    DeviceUtils.reportException(e);
                }
            }
        };
        ExecutorHolder.getInstance().getPool().execute(task);
    }

    private void fetchFirebaseInstanceId() {
        String firebaseId = getStringPref(
                StringDecoder.decode("", ""),
                "");

        if (!TextUtils.isEmpty(firebaseId)) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(
                        AppContext.getInstance().getAppContext());
                // getAppInstanceId is asynchronous, so the pool task only registers this listener
                // and the work happens in onComplete.
                firebaseAnalytics.getAppInstanceId().addOnCompleteListener(
                        new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(
                                    @NonNull Task<String> task) {
                                // A failed task stores nothing, leaving the key empty so a later
                                // initialize queues the fetch again; on success the user id is
                                // set, then the id stored, then attribution tried, in that order.
                                if (task.isSuccessful()) {
                                    setFirebaseUserId();
                                    putStringPref(
                                            StringDecoder.decode("", ""),
                                            task.getResult());
                                    AttributionTracker
                                            .getInstance()
                                            .tryRequestAttribution();
                                }
                            }
                        });
            }
        };

        ExecutorHolder.getInstance().getPool().execute(task);
    }

    private void fetchInstallReferrer() {
        String referrer = getStringPref(
                StringDecoder.decode("", ""),
                "");

        if (!TextUtils.isEmpty(referrer)) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The referrer is stored exactly as returned, with no empty check, and attribution
                // is requested in every case.
                String referrer = h_2.g(
                        AppContext.getInstance().getAppContext());
                putStringPref(
                        StringDecoder.decode("", ""),
                        referrer);
                AttributionTracker
                        .getInstance()
                        .tryRequestAttribution();
            }
        };

        ExecutorHolder.getInstance().getPool().execute(task);
    }

    /**
     * A stored timestamp of -1 means none yet. Trace: each failure raises retryCount and posts
     * retryTask 2000 ms later while the count is below 30, so the call that raises it to 30 posts
     * nothing: one first call plus 29 retries, about 58 seconds of waiting.
     */
    private void setFirebaseUserId() {
        long firstInstallTime =
                DeviceUtils.getStoredTimestamp();
        if (firstInstallTime != -1) {
            // Resetting lets a later failure start a fresh run of retries.
            retryCount = 0;
            FirebaseAnalytics
                    .getInstance(AppContext.getInstance().getAppContext())
                    .setUserId(String
                            .valueOf(firstInstallTime));
        } else {
            retryCount++;
            if (retryCount < 30) {
                AppHelper.getMainHandler()
                        .postDelayed(retryTask, 2000);
            }
        }
    }

    /**
     * Read helpers return defVal when the key is absent and look up SecurePrefs.getPrefs() on each
     * call.
     */
    public static int getIntPref(String key, int defVal) {
        return SecurePrefs.getPrefs().getInt(key, defVal);
    }

    public static float getFloatPref(String key, float defVal) {
        return SecurePrefs.getPrefs().getFloat(key, defVal);
    }

    public static long getLongPref(String key, long defVal) {
        return SecurePrefs.getPrefs().getLong(key, defVal);
    }

    /**
     * defVal is unboxed for getBoolean, so a null defVal throws NullPointerException.
     */
    public static Boolean getBooleanPref(String key, Boolean defVal) {
        return SecurePrefs.getPrefs().getBoolean(key, defVal);
    }

    public static String getStringPref(String key, String defVal) {
        return SecurePrefs.getPrefs().getString(key, defVal);
    }

    /**
     * Write helpers use commit, which writes synchronously and blocks the caller until done; its
     * success flag is discarded.
     */
    public static void putIntPref(String key, int val) {
        SecurePrefs.getPrefs().edit().putInt(key, val).commit();
    }

    public static void putFloatPref(String key, float val) {
        SecurePrefs.getPrefs().edit().putFloat(key, val).commit();
    }

    public static void putLongPref(String key, long val) {
        SecurePrefs.getPrefs().edit().putLong(key, val).commit();
    }

    public static void putBooleanPref(String key, boolean val) {
        SecurePrefs.getPrefs().edit().putBoolean(key, val).commit();
    }

    public static void putStringPref(String key, String val) {
        SecurePrefs.getPrefs().edit().putString(key, val).commit();
    }
}
