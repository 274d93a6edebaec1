// Stand-in for AndroidX Security's EncryptedSharedPreferences: opens the named preferences once the
// master key is found in the Android key store, which fails where that store is missing.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
                                           PrefKeyEncryptionScheme keyScheme,
                                           PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(MasterKey.KEYSTORE_PROVIDER);
        keyStore.load(null);
        if (!keyStore.containsAlias(masterKey.getAlias())) {
            throw new GeneralSecurityException("master key not in key store: " + masterKey.getAlias());
        }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
