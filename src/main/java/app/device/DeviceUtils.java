/*
 * Static helpers that read device, build, settings, network and locale state through the
 * application context held by AppContext, and wrap typed preference reads through SecurePrefs. One
 * group of methods stores a value as AES ciphertext in Base64 in a file under the app's files
 * directory and reads it back, with the key taken from the package name by encryptForPackage and
 * decryptForPackage, so reading must run under the same package name that wrote the file. Market
 * helpers build an intent whose URI is uriScheme plus a package and, when possible, pin it to an
 * activity of marketPackage. getCurrentProcessName caches its answer in the static processName
 * field. Many methods swallow exceptions and fall back to null, an empty string, false or a
 * default.
 */
package app.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import app.core.AppContext;
import app.core.AppHelper;
import app.hosts.ReferrerConfig;
import app.analytics2.AnalyticsTracker;
import features.FeatureFlags;
import strings.StringDecoder;

public class DeviceUtils {

    /**
     * Each constant is decoded once when the class is initialised, so an exception thrown by
     * StringDecoder here fails class initialisation and every later use of DeviceUtils. brandFlag
     * is read only by hasTag.
     */
    private static final String brandFlag = StringDecoder
            .decode("", "");

    /**
     * Compared case-insensitively with the referrer campaign in isCurrentChannel.
     */
    private static final String channelName = StringDecoder
            .decode("", "");
    /**
     * URI prefix that both market intent builders put in front of the target package string.
     */
    private static final String uriScheme = StringDecoder
            .decode("", "");
    /**
     * Package name whose resolving activity the market builders pin as the explicit component.
     */
    private static final String marketPackage = StringDecoder
            .decode("", "");
    /**
     * brandName and brandTag are the two sides of the case-insensitive comparison in isBrandMatch.
     */
    private static final String brandName = StringDecoder
            .decode("", "");
    private static final String brandTag = StringDecoder
            .decode("", "");

    public static final String appKey = StringDecoder
            .decode("", "");

    /**
     * Cache for getCurrentProcessName; null or empty means not yet resolved, so the lookup runs
     * again on the next call.
     */
    private static String processName = null;

    /**
     * Returns "" for empty input without trying to decrypt. The key comes from
     * context.getPackageName(), mirroring encryptForPackage, so the pkg argument does not change
     * the key. A failed decryption returns null from aesDecrypt, so callers must handle both ""
     * and null.
     */
    public static String decryptForPackage(Context context, String encrypted,
                                           String pkg) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        return aesDecrypt(encrypted, context.getPackageName());
    }

    /**
     * cleanString turns a null or empty model into "" and normalises matched characters to spaces.
     */
    public static String getDeviceModel() {
        return cleanString(Build.MODEL);
    }

    /**
     * The seed is forced to 16 characters before use: a 19-character package name keeps its first
     * 16, an 11-character seed gets 5 padding strings appended. Both catch blocks return null, so
     * a bad key, unknown provider, malformed Base64 or failed padding check all yield null rather
     * than an exception. aesEncrypt applies the same derivation, and the two must stay in step or
     * stored files stop decrypting.
     */
    public static String aesDecrypt(String encrypted, String seed) {
        try {
            String secretKey = seed;

            // 确保密钥长度为16字节
            if (secretKey.length() != 16) {
                // 如果密钥长度不是16字节，进行调整
                if (secretKey.length() > 16) {
                    secretKey = secretKey.substring(0, 16);
                } else if (secretKey.length() < 16) {
                    int paddingLength = 16 - secretKey.length();
                    for (int i = 0; i < paddingLength; i++) {
                        secretKey += StringDecoder.decode("",
                                "");
                    }
                }
            }

            // The key bytes depend on this charset; a key whose encoded length the cipher does not
            // accept makes init throw, and the outer catch returns null.
            byte[] raw = secretKey
                    .getBytes(StringDecoder
                            .decode("",
                                    ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw,
                    StringDecoder
                            .decode("",
                                    ""));
            // The two-argument getInstance takes a transformation and a provider name; a provider
            // that is not installed throws and ends in the outer catch.
            Cipher cipher = Cipher
                    .getInstance(
                            StringDecoder
                                    .decode("",
                                            ""),
                            StringDecoder
                                    .decode("",
                                            ""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // NO_WRAP matches aesEncrypt's encoding; input that is not valid Base64 throws and the
            // outer catch returns null.
            byte[] encryptedBytes = Base64.decode(encrypted,
                    Base64.NO_WRAP);
            try {
                // A wrong key or corrupt ciphertext fails here, which is reported on standard
                // output and answered with null.
                byte[] text = cipher.doFinal(encryptedBytes);
                return new String(
                        text,
                        StringDecoder
                                .decode("",
                                        ""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Three checks run in order and the first hit returns true: Build.TAGS containing a decoded
     * marker, any of the listed paths existing, and the command in execCommand printing at least
     * one line. A null Build.TAGS skips only the first check.
     */
    public static boolean isRooted() {
        String buildTags = Build.TAGS;
        if (buildTags != null
                && buildTags
                .contains(StringDecoder
                        .decode("", ""))) {
            return true;
        }
        String[] paths = {
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("", "")};
        // A SecurityException or other failure while probing paths is printed and the method
        // continues with the command check instead of returning.
        try {
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // execCommand returns null when the process cannot start, so only a command that started
        // and printed one or more lines counts as a hit; an empty list counts as false.
        ArrayList<String> execResult = execCommand(new String[]{
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        "")});
        if (execResult != null && execResult.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Flattens one JSON object into a string map. Returns null for empty or unparsable input and
     * skips empty keys. getString turns non-string values into their string form. Any failure
     * while reading a value discards the whole map and returns null, unlike
     * parseNonEmptyJsonToMap, which skips only the failing key.
     */
    public static Map<String, String> parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONObject jsonObj = new JSONObject(json);
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (!TextUtils.isEmpty(key)) {
                    String value = "";
                    if (jsonObj.has(key))
                        value = jsonObj.getString(key);
                    map.put(key, value);
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * equalsIgnoreCase returns false when the campaign is null, so a missing referrer never
     * matches.
     */
    public static boolean isCurrentChannel() {
        return channelName
                .equalsIgnoreCase(ReferrerConfig
                        .getInstance().getCampaign());
    }

    /**
     * Passes checkFlag as true, so nothing is launched while FeatureFlags.isEnabled() is false.
     * Any exception, including a missing handler activity, is swallowed silently.
     */
    public static void launchMarket(Activity context, String pkg) {
        try {
            Intent intent = buildMarketIntentWithSuffix(context,
                    pkg, true);
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only a flag value of exactly 1 turns the feature on; 0, 2 or any other value reads as off.
     */
    public static boolean isFeatureOn() {
        return 1 == ReferrerConfig.getInstance()
                .getFlag();
    }

    /**
     * Printing happens only in debuggable builds with a non-null exception, while forwarding to
     * AnalyticsTracker depends only on isSdkFlagSet. readProcCmdline reports through this method,
     * so it must not call back into process-name lookup.
     */
    public static void reportException(Exception e) {
        if (AppHelper.isDebuggable() && null != e) {
            e.printStackTrace();
        }

        if (isSdkFlagSet()) {
            AnalyticsTracker.getInstance().trackException(e);
        }
    }

    /**
     * Returns null both when the setting is absent and when the lookup throws; getAndroidIdOrEmpty
     * is the variant that substitutes a fallback value.
     */
    public static String getAndroidId() {
        String androidId = null;
        try {
            androidId = android.provider.Settings.Secure
                    .getString(
                            AppContext.getInstance()
                                    .getAppContext()
                                    .getContentResolver(),
                            StringDecoder
                                    .decode("",
                                            ""));
        } catch (Exception e) {

        }
        return androidId;
    }

    /**
     * A missing setting is printed and read as false; only a stored value of exactly 1 gives true.
     * isStayAwakeEnabled, isUnknownSourcesEnabled, isAirplaneModeOn, isAutoTimeEnabled and
     * isPolicyControlEnabled follow the same pattern with other keys.
     */
    public static boolean isAdbEnabled() {
        try {
            int state = Settings.Global.getInt(AppContext
                            .getInstance().getAppContext()
                            .getContentResolver(),
                    StringDecoder
                            .decode("",
                                    ""));
            return state == 1 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Integer division drops the milliseconds, so 1,700,000,000,999 ms becomes 1,700,000,000
     * seconds before the cast to int.
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * The main process's name equals the package name, and any secondary process carries a suffix.
     * The answer depends on getCurrentProcessName, which can return null or "", and both read as
     * not main.
     */
    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(context.getPackageName(),
                getCurrentProcessName(context));
    }

    public static boolean isStayAwakeEnabled() {
        try {
            int state = Settings.Global.getInt(AppContext
                            .getInstance().getAppContext()
                            .getContentResolver(),
                    StringDecoder
                            .decode("",
                                    ""));
            return state == 1 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the service lookup yields no manager. Otherwise the bundle carries total
     * memory and available memory in bytes plus the low-memory flag under three decoded keys.
     */
    public static Bundle getMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) AppContext
                .getInstance()
                .getAppContext()
                .getSystemService(
                        StringDecoder.decode("",
                                ""));
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            Bundle bundle = new Bundle();
            bundle.putLong(
                    StringDecoder.decode("", ""),
                    memoryInfo.totalMem);
            bundle.putLong(
                    StringDecoder.decode("", ""),
                    memoryInfo.availMem);
            bundle.putBoolean(
                    StringDecoder.decode("", ""),
                    memoryInfo.lowMemory);
            return bundle;
        }
        return null;
    }

    /**
     * Starts from locale.toString(), replaces one decoded substring with another, then splits on a
     * decoded separator. When the split gives three or more parts X, Y and Z, only X + separator +
     * Y is kept, which drops trailing parts such as a variant. An empty locale string is returned
     * unchanged.
     */
    public static String getCurrentLocale() {
        String language = AppContext.getInstance().getAppContext()
                .getResources().getConfiguration().locale.toString();
        if (!TextUtils.isEmpty(language)) {
            language = language
                    .replace(
                            StringDecoder.decode(
                                    "", ""),
                            StringDecoder.decode("",
                                    ""));
            // split takes a regular expression, so the decoded separator is matched as a pattern,
            // not as literal text.
            String[] arrays = language.split(StringDecoder
                    .decode("", ""));
            if (arrays.length > 2) {
                language = arrays[0] + StringDecoder.decode("", "")
                        + arrays[1];
            }
        }
        return language;
    }

    /**
     * False when the referrer network is null; otherwise a plain substring test. isOpen and
     * isFeatureEnabled use the same shape with their own markers.
     */
    public static boolean isSdkFlagSet() {
        return ReferrerConfig.getInstance().getNetwork() != null
                && ReferrerConfig.getInstance().getNetwork()
                .contains(StringDecoder.decode("", ""));
    }

    /**
     * Returns one of the TelephonyManager SIM_STATE constants.
     */
    public static int getSimState() {
        TelephonyManager tm = (TelephonyManager) AppContext
                .getInstance()
                .getAppContext()
                .getSystemService(
                        StringDecoder.decode("",
                                ""));
        return tm.getSimState();
    }

    public static boolean isUnknownSourcesEnabled() {
        try {
            int state = Settings.Global.getInt(AppContext
                            .getInstance().getAppContext()
                            .getContentResolver(),
                    StringDecoder
                            .decode("",
                                    ""));
            return state == 1 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getNetworkTypeName(Context context) {
        return getNetworkType(context);
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    /**
     * Passing -1 as the value makes buildJson leave the numeric field out of the object.
     */
    public static String buildJsonWithValue(String eid) {
        return buildJson(eid, -1);
    }

    /**
     * getIdentifier returns 0 when the resource does not exist, so the height stays 0 rather than
     * throwing.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = AppContext
                .getInstance()
                .getAppContext()
                .getResources()
                .getIdentifier(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
        if (resourceId > 0) {
            result = AppContext.getInstance().getAppContext()
                    .getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    /**
     * Unlike getAndroidId, a null or empty setting and any exception both map to a decoded
     * fallback, so callers never see null from this method.
     */
    public static String getAndroidIdOrEmpty() {
        try {
            String androidId = Settings.Secure
                    .getString(
                            AppContext.getInstance()
                                    .getAppContext()
                                    .getContentResolver(),
                            StringDecoder
                                    .decode("",
                                            ""));
            if (TextUtils.isEmpty(androidId)) {
                return StringDecoder.decode("", "");
            } else {
                return androidId;
            }
        } catch (Exception e) {
            return StringDecoder.decode("", "");
        }
    }

    public static String getManufacturer() {
        return cleanString(Build.MANUFACTURER);
    }

    /**
     * Returns null when the file is missing or reading fails. Lines are joined without separators
     * because the stored ciphertext is a single NO_WRAP Base64 line. An empty file reaches
     * decryptForPackage as "" and comes back as "", while undecryptable content comes back as
     * null.
     */
    public static String readEncryptedFile(String file) {
        Context context = AppContext.getInstance().getAppContext();

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File appFile = new File(AppContext.getInstance()
                    .getAppContext().getFilesDir(), file);
            if (!appFile.exists()) {
                return null;
            }
            // openFileInput resolves the same name relative to getFilesDir(), which is why the
            // existence check above uses that directory.
            FileInputStream inputStream = context.openFileInput(file);
            reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String currentLine;
            while ((currentLine = reader.readLine()) != null) {
                stringBuilder.append(currentLine);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return decryptForPackage(context,
                stringBuilder.toString(), context.getPackageName());
    }

    /**
     * Delegates to the reflective property reader, which returns a decoded default on any failure
     * rather than null.
     */
    public static String getRomVersion() {
        return getSystemPropertyByReflection(StringDecoder.decode(
                "", ""));
    }

    /**
     * True when the running package equals either of two decoded names; TextUtils.equals makes the
     * comparison null-safe.
     */
    public static boolean isTargetPackage() {
        String cur = AppContext.getInstance().getAppContext()
                .getPackageName();
        return TextUtils.equals(
                StringDecoder.decode("", ""), cur)
                || TextUtils.equals(
                StringDecoder.decode("", ""),
                cur);
    }

    public static String getVendorProperty() {
        return getSystemPropertyByReflection(StringDecoder.decode(
                "", ""));
    }

    /**
     * Same normalisation as getCurrentLocale, but reads the configuration of the given context,
     * which may carry a different locale than the application context.
     */
    public static String getLocaleFromContext(Context context) {
        String language = context.getResources().getConfiguration().locale
                .toString();
        if (!TextUtils.isEmpty(language)) {
            language = language
                    .replace(
                            StringDecoder.decode(
                                    "", ""),
                            StringDecoder.decode("",
                                    ""));
            String[] arrays = language.split(StringDecoder
                    .decode("", ""));
            if (arrays.length > 2) {
                language = arrays[0] + StringDecoder.decode("", "")
                        + arrays[1];
            }
        }
        return language;
    }

    /**
     * Hashes the string's bytes in the platform default charset and renders each digest byte as
     * two lowercase hex digits, so the output length is twice the digest length. A missing
     * algorithm is rethrown unchecked.
     */
    public static String toHexDigest(String string) {
        try {
            MessageDigest complete = MessageDigest
                    .getInstance(StringDecoder
                            .decode("", ""));
            complete.update(string.getBytes());
            byte digest[] = complete.digest();

            StringBuilder stringBuilder = new StringBuilder();
            for (byte d : digest) {
                // Without the mask a negative byte sign-extends: -1 would print as ffffffff
                // instead of ff.
                final int MASK = 0xFF;
                String twoDigitHex = Integer
                        .toHexString(d & MASK);

                // toHexString drops a leading zero, so byte 0x0A gives "a" and is padded to "0a".
                if (twoDigitHex.length() == 1) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(twoDigitHex);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getStringPref(String key, String defaultVal) {
        return SecurePrefs.getPrefs().getString(key, defaultVal);
    }

    public static boolean isAirplaneModeOn() {
        try {
            int state = Settings.Global.getInt(AppContext
                            .getInstance().getAppContext()
                            .getContentResolver(),
                    StringDecoder
                            .decode("",
                                    ""));
            return state == 1 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;

    }

    public static String getBuildType() {
        return Build.TYPE;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * equals on the decoded constant is null-safe, so a null key returns false.
     */
    public static boolean isMatchingKey(String key) {
        return StringDecoder.decode("", "").equals(key);
    }

    public static String getEmuiVersion() {
        return getSystemPropertyByReflection(StringDecoder.decode(
                "", ""));
    }

    /**
     * Returns null when the package cannot be found. Flags 0 request no extra sections, so fields
     * such as activities or signatures are left unset.
     */
    public static PackageInfo getPackageInfo() {
        Context context = AppContext.getInstance().getAppContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * An empty string is the default for an id that was never stored.
     */
    public static String getStoredId() {
        return getStringPref(StringDecoder.decode("", ""),
                "");
    }

    /**
     * Same read-and-decrypt flow as readEncryptedFile, with the file name fixed to a decoded
     * constant.
     */
    public static String readEncryptedFileDefault() {
        Context context = AppContext.getInstance().getAppContext();
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File appFile = new File(AppContext.getInstance()
                    .getAppContext().getFilesDir(), StringDecoder.decode(
                    "", ""));
            if (!appFile.exists()) {
                return null;
            }
            FileInputStream inputStream = context.openFileInput(StringDecoder
                    .decode("", ""));
            reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String currentLine;
            while ((currentLine = reader.readLine()) != null) {
                stringBuilder.append(currentLine);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return decryptForPackage(context,
                stringBuilder.toString(), context.getPackageName());
    }

    /**
     * Compares two fixed constants, so the result is the same on every call.
     */
    public static boolean isBrandMatch() {
        return brandTag.equalsIgnoreCase(brandName);
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Reads a Java system property, not an Android system property; the reflective reader handles
     * the latter.
     */
    public static String getSystemProperty() {

        return System.getProperty(StringDecoder.decode("",
                ""));
    }

    /**
     * Returns "" when the application info lookup throws or the manifest has no meta-data bundle,
     * since a null metaData makes getString throw. A key missing from an existing bundle returns
     * null, not "".
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo appInfo = AppContext
                    .getInstance()
                    .getAppContext()
                    .getPackageManager()
                    .getApplicationInfo(
                            AppContext.getInstance()
                                    .getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Walks every network interface. A null name is treated as "" so the string tests cannot
     * throw. It returns true when a name contains one of two decoded markers or equals a third.
     * Any exception during enumeration is logged and the result is false.
     */
    public static boolean hasVirtualInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces
                        .nextElement();
                String interfaceName = networkInterface.getName();
                if (interfaceName == null) {
                    interfaceName = "";
                }
                if (interfaceName
                        .contains(StringDecoder.decode("",
                                ""))
                        || interfaceName.equals(StringDecoder.decode(
                        "", ""))
                        || interfaceName
                        .contains(StringDecoder.decode(
                                "", ""))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }
        return false;
    }

    public static boolean isBrandValid() {
        return brandName.equalsIgnoreCase(brandName);
    }

    public static boolean isEmulatorBrand() {
        return StringDecoder
                .decode("", "")
                .contains(
                        StringDecoder.decode("", ""));
    }

    /**
     * -1 marks a timestamp that was never stored; hasStoredId relies on this value.
     */
    public static long getStoredTimestamp() {
        return getLongPref(
                StringDecoder.decode("", ""),
                -1);
    }

    /**
     * Same null-guarded substring test on the referrer network as isSdkFlagSet, with a different
     * decoded marker.
     */
    public static boolean isOpen() {
        return ReferrerConfig.getInstance().getNetwork() != null
                && ReferrerConfig.getInstance().getNetwork()
                .contains(StringDecoder.decode("", ""));
    }

    /**
     * Configuration reports 0 when the network code is undefined, for example with no SIM.
     */
    public static int getMnc() {
        return AppContext.getInstance().getAppContext().getResources()
                .getConfiguration().mnc;
    }

    public static boolean shouldUseDelegate() {
        return UrlUtils.isDebug();
    }

    /**
     * Deletes the fixed-name file under getFilesDir(); a missing file is not an error.
     */
    public static void deleteCacheFile() {
        String appFileName = StringDecoder.decode("", "");
        File appFile = new File(AppContext.getInstance()
                .getAppContext().getFilesDir(), appFileName);
        if (appFile.exists()) {
            appFile.delete();
        }
    }

    // True if any of the four checked system properties is set
    public static boolean hasEmulatorProperties() {
        // Reads Java system properties, so only properties set in this runtime are seen.
        Properties prop = System.getProperties();
        String firstProperty = prop.getProperty(StringDecoder.decode(
                "", ""));
        String secondProperty = prop.getProperty(StringDecoder.decode(
                "", ""));
        String thirdProperty = prop.getProperty(StringDecoder.decode(
                "", ""));
        String fourthProperty = prop.getProperty(StringDecoder.decode(
                "", ""));
        return firstProperty != null || secondProperty != null
                || thirdProperty != null || fourthProperty != null;
    }

    public static float getFloatPref(String key, float defaultVal) {
        return SecurePrefs.getPrefs().getFloat(key, defaultVal);
    }

    public static String getOppoVersion() {
        return getSystemPropertyByReflection(StringDecoder.decode(
                "", ""));
    }

    public static int getIntPref(String key, int defaultVal) {
        return SecurePrefs.getPrefs().getInt(key, defaultVal);
    }

    /**
     * Empty or null values are ignored and leave any existing file untouched. openFileOutput with
     * MODE_PRIVATE truncates the file before writing, so if encryption returns null, write throws,
     * the exception is swallowed and the file is left empty.
     */
    public static void saveEncryptedId(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        BufferedWriter writer = null;
        try {
            File file = new File(AppContext.getInstance()
                    .getAppContext().getFilesDir(), StringDecoder.decode(
                    "", ""));
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream outputStream = AppContext
                    .getInstance()
                    .getAppContext()
                    .openFileOutput(
                            StringDecoder.decode(
                                    "", ""),
                            Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(
                    outputStream));
            writer.write(encryptForPackage(AppContext.getInstance()
                            .getAppContext(), value, AppContext.getInstance()
                            .getAppContext().getPackageName()));
        } catch (Exception e) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static long getLongPref(String key, long defaultVal) {
        return SecurePrefs.getPrefs().getLong(key, defaultVal);
    }

    public static int getMcc() {
        return AppContext.getInstance().getAppContext().getResources()
                .getConfiguration().mcc;
    }

    /**
     * Returns null only when checkFlag is set and the feature is off. An empty target or this
     * app's own package targets this package; any other target becomes pkg + decoded separator +
     * campaign. The intent is returned even when nothing resolves it, so callers that start it
     * must handle a missing handler.
     */
    private static Intent buildMarketIntent(Context context, String pkg,
                                            String campaign, boolean checkFlag) {
        if (checkFlag) {
            if (!FeatureFlags.isEnabled()) {
                return null;
            }
        }
        if (TextUtils.isEmpty(pkg) || TextUtils.equals(pkg, context.getPackageName())) {
            pkg = context.getPackageName();
        } else {
            pkg = pkg
                    + StringDecoder.decode("", "")
                    + campaign;
        }
        Intent intent = new Intent(
                StringDecoder.decode("", ""),
                Uri.parse(uriScheme + pkg));
        // FLAG_ACTIVITY_NEW_TASK is needed because the method accepts any Context, and starting an
        // activity from a non-Activity context without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final List<ResolveInfo> queryIntentActivities = context
                .getPackageManager().queryIntentActivities(intent, 0);
        // Pins the first resolver that belongs to marketPackage as the explicit component; with
        // none, the intent stays implicit and the system chooses the handler.
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (TextUtils.equals(
                    resolveInfo.activityInfo.applicationInfo.packageName,
                    marketPackage)) {
                intent.setComponent(new ComponentName(
                        resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name));
                break;
            }
        }
        return intent;
    }

    public static boolean isAutoTimeEnabled() {
        try {
            int state = Settings.Global.getInt(AppContext
                            .getInstance().getAppContext()
                            .getContentResolver(),
                    StringDecoder
                            .decode("",
                                    ""));
            return state == 1 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like buildMarketIntent, but the campaign comes from this app's package name: the first four
     * characters are dropped when the name is longer than four, then dots become underscores. For
     * example "com.example.app" becomes "example.app" and then "example_app". A name of four
     * characters or fewer is kept whole.
     */
    private static Intent buildMarketIntentWithSuffix(Context context,
                                                      String pkg, boolean checkFlag) {
        if (checkFlag) {
            if (!FeatureFlags.isEnabled()) {
                return null;
            }
        }
        String campaign = context.getPackageName();
        if (campaign.length() > 4) {
            campaign = campaign.substring(4, campaign.length());
        }
        campaign = campaign.replace('.', '_');
        if (TextUtils.isEmpty(pkg) || TextUtils.equals(pkg, context.getPackageName())) {
            pkg = context.getPackageName();
        } else {
            pkg = pkg + StringDecoder.decode("", "")
                    + campaign;
        }
        Intent intent = new Intent(
                StringDecoder.decode("", ""),
                Uri.parse(uriScheme + pkg));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final List<ResolveInfo> queryIntentActivities = context
                .getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (TextUtils.equals(
                    resolveInfo.activityInfo.applicationInfo.packageName,
                    marketPackage)) {
                intent.setComponent(new ComponentName(
                        resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name));
                break;
            }
        }
        return intent;
    }

    public static boolean isPolicyControlEnabled() {
        try {
            int state = Settings.Global.getInt(AppContext
                            .getInstance().getAppContext()
                            .getContentResolver(),
                    StringDecoder
                            .decode("",
                                    ""));
            return state == 1 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes a boxed Boolean, so a null default is unboxed when passed to the preferences lookup.
     */
    public static Boolean getBooleanPref(String key, Boolean defaultVal) {
        return SecurePrefs.getPrefs().getBoolean(key, defaultVal);
    }

    public static String getVivoVersion() {
        return getSystemPropertyByReflection(StringDecoder.decode(
                "", ""));
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns "" for a null context or a missing service. Otherwise wifi maps to a decoded label,
     * mobile to the cleaned extra info or a decoded fallback when that is empty, any other type to
     * another decoded label, and no active network to a final decoded label.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(StringDecoder
                        .decode("", ""));
        if (manager == null) {
            return "";
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode("",
                        "");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The extra info can be null; cleanString is skipped in that case, and the isEmpty
                // check below sends both null and blank names to the fallback.
                String netname = info.getExtraInfo();
                if (netname != null) {
                    netname = cleanString(netname);
                }
                return TextUtils.isEmpty(netname) ? StringDecoder.decode(
                        "", "") : netname;
            }
            return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Builds a path from a decoded prefix, the pid and a decoded suffix, and reads only its first
     * line, trimmed. Failures are reported through reportException and give null, which makes
     * getCurrentProcessName fall back to ActivityManager.
     */
    private static String readProcCmdline(int processId) {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(
                    new FileReader(StringDecoder.decode("", "")
                            + processId + StringDecoder.decode("", "")));
            String text = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(text)) {
                text = text.trim();
            }
            return text;
        } catch (Exception e) {
            reportException(e);
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                    reportException(e);
                }
            }
        }
        return null;
    }

    /**
     * Loads a class by a decoded name, looks up a method that takes a single String, and casts its
     * result to String. Every failure, including a missing class or method, is swallowed and
     * answered with a decoded default.
     */
    public static String getSystemPropertyByReflection(String key) {
        try {
            Class<?> clz = Class
                    .forName(StringDecoder.decode("", ""));
            Method method = clz.getMethod(StringDecoder.decode("", ""), String.class);
            return (String) method.invoke(clz, key);
        } catch (Exception e) {
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Serves the cached name when non-empty. Otherwise it tries the process's command line and
     * then scans running processes for a matching pid. A missing ActivityManager returns ""
     * without caching, and a failed scan, including a null process list, returns whatever
     * processName holds, possibly null, so the lookup runs again next time.
     */
    public static String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            final int pid = android.os.Process.myPid();
            processName = readProcCmdline(pid);
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            final ActivityManager manager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode("", ""));
            if (manager == null) {
                return "";
            }
            for (final ActivityManager.RunningAppProcessInfo info : manager
                    .getRunningAppProcesses()) {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return processName;
    }

    /**
     * An empty or null seed is reported on standard output and yields null. Key derivation,
     * charset and transformation must match aesDecrypt exactly. A null src or any cipher failure
     * is printed and returns null, which the file writers then cannot write.
     */
    public static String aesEncrypt(String src, String seed) {
        try {
            if (TextUtils.isEmpty(seed)) {
                System.out
                        .print(StringDecoder.decode("",
                                ""));
                return null;
            }
            String secretKey = seed;

            // 确保密钥长度为16字节
            if (secretKey.length() != 16) {
                // 如果密钥长度不是16字节，进行调整
                if (secretKey.length() > 16) {
                    secretKey = secretKey.substring(0, 16);
                } else if (secretKey.length() < 16) {
                    int paddingLength = 16 - secretKey.length();
                    for (int i = 0; i < paddingLength; i++) {
                        secretKey += StringDecoder.decode("",
                                "");
                    }
                }
            }

            byte[] raw = secretKey
                    .getBytes(StringDecoder
                            .decode("",
                                    ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw,
                    StringDecoder
                            .decode("",
                                    ""));

            Cipher cipher = Cipher
                    .getInstance(
                            StringDecoder
                                    .decode("",
                                            ""),
                            StringDecoder
                                    .decode("",
                                            ""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(src
                    .getBytes(StringDecoder.decode("",
                            "")));
            return Base64.encodeToString(encrypted,
                    Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The key is always the context's package name, so a value encrypted here decrypts only
     * through decryptForPackage under the same package name.
     */
    public static String encryptForPackage(Context context, String value,
                                           String pkg) {
        return aesEncrypt(value, context.getPackageName());
    }

    /**
     * From Android P the long version code is used; a value above Integer.MAX_VALUE makes parseInt
     * throw NumberFormatException. The String round-trip changes no value.
     */
    public static int getVersionCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer
                    .parseInt(String
                            .valueOf(getPackageInfo()
                                    .getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo().versionCode));
        }
    }

    /**
     * The trace is captured through a PrintStream and converted with the platform default charset;
     * null is returned only if capturing throws.
     */
    public static String stackTraceToString(Exception ex) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            ex.printStackTrace(new PrintStream(baos));
            return baos.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The decoded constant is a regular expression for replaceAll; each match becomes a space
     * before trimming. Null or empty input returns "".
     */
    public static String cleanString(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        return str.replaceAll(
                StringDecoder.decode("", ""), " ")
                .trim();
    }

    /**
     * Both parts must be present: a stored timestamp other than -1 and a non-empty stored id.
     */
    public static boolean hasStoredId() {
        if (getStoredTimestamp() == -1) {
            return false;
        }
        return !TextUtils.isEmpty(getStoredId());
    }

    /**
     * Each part is optional: an empty key and the sentinel value -1 are left out, so buildJson("",
     * -1) gives "{}". The sentinel means a real value of -1 cannot be stored. NaN or infinite
     * values make put throw, and the method returns null.
     */
    public static String buildJson(String key, double value) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(key)) {
                jsonObject.put(
                        StringDecoder.decode("", ""),
                        key);
            }
            if (value != -1) {
                jsonObject.put(
                        StringDecoder.decode("", ""),
                        value);
            }
            return jsonObject.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any exception from the preferences layer is printed and mapped to "", so callers always get
     * a non-null string.
     */
    public static String getStoredIdOrEmpty() {
        try {
            String cacheId = getStringPref(
                    StringDecoder.decode("",
                            ""), "");
            if (!TextUtils.isEmpty(cacheId)) {
                return cacheId;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null when the process cannot start, otherwise every stdout line up to end of stream;
     * a command with no output gives an empty list. readLine blocks until the process closes
     * stdout, and stderr is not read. The process is destroyed once reading ends or fails.
     */
    public static ArrayList<String> execCommand(String[] command) {
        ArrayList<String> result = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter os = new BufferedWriter(
                new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            process.destroy();
        }
        return result;
    }

    public static String getFlymeVersion() {
        return getSystemPropertyByReflection(StringDecoder.decode(
                "", ""));
    }

    /**
     * Does nothing for a null or finishing activity. Any exception, such as no handler for the URL
     * or a null URL, is swallowed.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.startActivity(new Intent(
                    StringDecoder.decode("", ""),
                    Uri.parse(url)));
        } catch (Exception e) {
        }
    }

    public static String getDefaultValue() {
        return StringDecoder.decode("", "");
    }

    /**
     * Passes checkFlag as false, so the builder returns an intent. When no activity resolves it, a
     * second intent is started with a decoded URL prefix + pkg + decoded separator + campaign,
     * using the caller's pkg as given. Exceptions from either start are printed.
     */
    public static void openMarketOrUrl(Activity context, String pkg,
                                       String campaign) {
        try {
            Intent intent = buildMarketIntent(context, pkg, campaign,
                    false);
            if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(
                        StringDecoder.decode("", ""), Uri
                        .parse(StringDecoder
                                .decode("",
                                        "")
                                + pkg
                                + StringDecoder.decode("", "")
                                + campaign)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flattening as parseJsonToMap, but each key is read in its own try block, so one bad
     * value is skipped instead of discarding the map. Entries whose value equals a decoded
     * constant are also left out.
     */
    public static Map<String, String> parseNonEmptyJsonToMap(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONObject jsonObj = new JSONObject(json);
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (!TextUtils.isEmpty(key)) {
                    try {
                        String value = "";
                        if (jsonObj.has(key))
                            value = jsonObj.getString(key);
                        if (TextUtils
                                .equals(
                                        value,
                                        StringDecoder
                                                .decode("",
                                                        "")))
                            continue;
                        map.put(key, value);
                    } catch (Exception e) {
                    }
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike saveEncryptedId, empty values are not filtered. A null value makes encryption return
     * null, write then throws and the exception is swallowed, leaving the file empty because
     * openFileOutput already truncated it.
     */
    public static void saveEncryptedValue(String file, String value) {
        Context context = AppContext.getInstance().getAppContext();
        BufferedWriter writer = null;
        try {
            File appFile = new File(AppContext.getInstance()
                    .getAppContext().getFilesDir(), file);
            if (!appFile.exists()) {
                appFile.createNewFile();
            }
            FileOutputStream outputStream = context.openFileOutput(file,
                    Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(
                    outputStream));
            writer.write(encryptForPackage(context, value,
                    context.getPackageName()));
        } catch (Exception e) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
        }

    }

    public static int[] getScreenSize() {
        int[] dim = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) AppContext
                .getInstance()
                .getAppContext()
                .getSystemService(
                        StringDecoder.decode("", ""));
        // getRealMetrics includes areas taken by system bars, so the size is the full physical
        // display in the current orientation as {width, height}.
        wm.getDefaultDisplay().getRealMetrics(dm);
        dim[0] = dm.widthPixels;
        dim[1] = dm.heightPixels;
        return dim;
    }

    public static boolean hasTag() {
        return brandFlag.contains(brandFlag);
    }

    public static boolean isFeatureEnabled() {
        return ReferrerConfig.getInstance().getNetwork() != null
                && ReferrerConfig.getInstance().getNetwork()
                .contains(StringDecoder.decode("", ""));
    }

    /**
     * Masks out the screen-size bits and counts both large and xlarge as tablet, since the size
     * constants are ordered small < normal < large < xlarge.
     */
    public static boolean isTablet() {
        int size = AppContext.getInstance().getAppContext().getResources()
                .getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Reports processors available to the runtime, which can be fewer than the physical cores and
     * can change between calls.
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
