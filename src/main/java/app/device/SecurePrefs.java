/*
 * Gives static access to one lazily created SharedPreferences stored in a file named after the
 * package plus a decoded suffix, wrapped in EncryptedSharedPreferences when that can be built.
 * Every typed get and put goes through getPrefs, which builds the instance on first use through a
 * chain of fallbacks. AppContext must already return a context by then. Writes use commit, so each
 * put blocks the calling thread until the value is written.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.core.AppContext;

import strings.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class SecurePrefs {
    public static float getFloat(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    /**
     * defValue is unboxed for the underlying call, so a null default throws NullPointerException.
     */
    public static Boolean getBoolean(String key, Boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }
    private static final String masterKeyAlias = StringDecoder.decode("", "");
    private static final String prefsSuffix = StringDecoder.decode("", "");
    private static final String keyStoreType = StringDecoder.decode("", "");

    /**
     * Null until the first getPrefs call. After that the same instance is reused for the life of
     * the process.
     */
    private static SharedPreferences prefs;

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static void putFloat(String key, float value) {
        getPrefs().edit().putFloat(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    /**
     * The encrypted variants and the plain fallback all use this one file name.
     */
    private static String prefsFileName(Context context) {
        return context.getPackageName() + prefsSuffix;
    }
    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    /**
     * Loads the keystore of the decoded type with no parameters and deletes the entry under
     * masterKeyAlias if one exists, so a later build under that alias must create a fresh key. Any
     * error is ignored.
     */
    private static void deleteMasterKey(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            String tmpAlias = masterKeyAlias;
            if (keyStore.containsAlias(tmpAlias)) {
                keyStore.deleteEntry(tmpAlias);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Tries four steps in order. First the default master key; on failure it reports the exception
     * through DeviceUtils and tries the custom-alias key from createEncryptedPrefs. If that also
     * fails, it deletes the custom-alias key and retries the default key. The last resort is the
     * plain private file. Only the first failure is reported.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            Context context = AppContext.getInstance().getAppContext();
            try {
                prefs = createDefaultEncryptedPrefs(context);
            } catch (Exception err1) {
                DeviceUtils.reportException(err1);
                try {
                    prefs = createEncryptedPrefs(context);
                } catch (Exception err2) {
                    try {
                        deleteMasterKey(context);
                        prefs = createDefaultEncryptedPrefs(context);
                    } catch (Exception err3) {
                        prefs = context.getSharedPreferences(prefsFileName(context), Context.MODE_PRIVATE);
                    }
                }
            }
        }

        return prefs;
    }

    /**
     * Builds a 256-bit master key under masterKeyAlias for both encrypting and decrypting, with
     * decoded block mode and padding and no user authentication. Keys and values then use the same
     * AES256_SIV and AES256_GCM schemes as createDefaultEncryptedPrefs.
     */
    private static SharedPreferences createEncryptedPrefs(Context context)
        throws GeneralSecurityException, IOException {

        KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                masterKeyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(StringDecoder.decode("", ""))
                .setEncryptionPaddings(StringDecoder.decode("", ""))
                .setKeySize(256)
                .setUserAuthenticationRequired(false)
                .build();

        MasterKey masterKey = new MasterKey.Builder(context, masterKeyAlias)
                .setKeyGenParameterSpec(keySpec)
                .build();

        return EncryptedSharedPreferences.create(
                context, prefsFileName(context), masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    /**
     * Uses the library's default master key alias with the AES256_GCM scheme, without user
     * authentication and without asking for StrongBox backing.
     */
    private static SharedPreferences createDefaultEncryptedPrefs(Context context)
            throws GeneralSecurityException, IOException {

        MasterKey masterKey = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .setUserAuthenticationRequired(false)
                .setRequestStrongBoxBacked(false)
                .build();

        return EncryptedSharedPreferences.create(
                context, prefsFileName(context), masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }
}
