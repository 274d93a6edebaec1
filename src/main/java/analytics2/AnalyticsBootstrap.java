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

    private int retryCount = 0;
    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            reportAppInstanceId();
        }
    };

    @Override
    public void initialize(Application application) {
        fetchAdvertisingId();
        fetchFirebaseInstanceId();
        fetchInstallReferrer();
    }

    private void fetchAdvertisingId() {
        String advertisingId = getString3(
                StringDecoder.decode("", ""),
                "");

        if (!TextUtils.isEmpty(advertisingId)) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(AppContext
                            .getInstance().getAppContext()).getId();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        putString3(StringDecoder.decode("", ""), advertisingId);
                        Logger.debug(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + advertisingId);
                        AttributionTracker.getInstance().tryRequestAttribution();
                    }
                } catch (Exception e) {
                    DeviceUtils.reportException(e);
                }
            }
        };
        ExecutorHolder.getInstance().getPool().execute(task);
    }

    private void fetchFirebaseInstanceId() {
        String firebaseId = getString3(
                StringDecoder.decode("", ""),
                "");

        if (!TextUtils.isEmpty(firebaseId)) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(
                        AppContext.getInstance().getAppContext());
                firebaseAnalytics.a().addOnCompleteListener(
                        new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(
                                    @NonNull Task<String> task) {
                                if (task.isSuccessful()) {
                                    reportAppInstanceId();
                                    putString3(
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
        String referrer = getString3(
                StringDecoder.decode("", ""),
                "");

        if (!TextUtils.isEmpty(referrer)) return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                String referrer = h_2.g(
                        AppContext.getInstance().getAppContext());
                putString3(
                        StringDecoder.decode("", ""),
                        referrer);
                AttributionTracker
                        .getInstance()
                        .tryRequestAttribution();
            }
        };

        ExecutorHolder.getInstance().getPool().execute(task);
    }

    private void reportAppInstanceId() {
        long firstInstallTime =
                DeviceUtils.getStoredTimestamp();
        if (firstInstallTime != -1) {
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

    public static int getInt3(String key, int defVal) {
        return SecurePrefs.getPrefs().getInt(key, defVal);
    }

    public static float getFloat3(String key, float defVal) {
        return SecurePrefs.getPrefs().getFloat(key, defVal);
    }

    public static long getLong3(String key, long defVal) {
        return SecurePrefs.getPrefs().getLong(key, defVal);
    }

    public static Boolean getBoolean3(String key, Boolean defVal) {
        return SecurePrefs.getPrefs().getBoolean(key, defVal);
    }

    public static String getString3(String key, String defVal) {
        return SecurePrefs.getPrefs().getString(key, defVal);
    }

    public static void putInt3(String key, int val) {
        SecurePrefs.getPrefs().edit().putInt(key, val).commit();
    }

    public static void putFloat3(String key, float val) {
        SecurePrefs.getPrefs().edit().putFloat(key, val).commit();
    }

    public static void putLong3(String key, long val) {
        SecurePrefs.getPrefs().edit().putLong(key, val).commit();
    }

    public static void putBoolean3(String key, boolean val) {
        SecurePrefs.getPrefs().edit().putBoolean(key, val).commit();
    }

    public static void putString3(String key, String val) {
        SecurePrefs.getPrefs().edit().putString(key, val).commit();
    }
}
