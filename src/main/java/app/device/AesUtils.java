/*
 * Encrypts a string to Base64 and decrypts it back with a secret-key Cipher whose key is the given
 * string cut or padded to 16 characters. Both directions adjust the key the same way, so a value
 * encrypted under one key string decrypts under any key string that adjusts to the same
 * characters. The algorithm, transformation, provider and charset names are decoded strings.
 * Failures are printed and give null instead of an exception.
 */
package app.device;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public class AesUtils {
    public static String encrypt(String value, String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                System.out.print(StringDecoder.decode("", ""));
                return null;
            }

            // Longer keys keep their first 16 characters. Shorter ones get a decoded string
            // appended once per missing character, so a 10-character key gets 6 appends.
            int keyLen = key.length();
            if (keyLen != 16) {
                if (keyLen > 16) {
                    key = key.substring(0, 16);
                } else if (keyLen < 16) {
                    int leftCount = 16 - keyLen;
                    for (int i = 0; i < leftCount; i++) {
                        key += StringDecoder.decode("", "");
                    }
                }
            }

            byte[] raw = key.getBytes(StringDecoder.decode("", ""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, StringDecoder.decode("", ""));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encrypted = cipher.doFinal(value.getBytes(StringDecoder.decode("", "")));
            // NO_WRAP keeps the Base64 output on one line, matching the flag decrypt uses to read
            // it.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * There is no empty-key check here: a null key throws NullPointerException at length(), the
     * outer catch handles it, and the method returns null.
     */
    public static String decrypt(String value, String key) {
        try {
            int keyLen = key.length();
            if (keyLen != 16) {
                if (keyLen > 16) {
                    key = key.substring(0, 16);
                } else if (keyLen < 16) {
                    int leftCount = 16 - keyLen;
                    for (int i = 0; i < leftCount; i++) {
                        key += StringDecoder.decode("", "");
                    }
                }
            }

            byte[] raw = key.getBytes(StringDecoder.decode("", ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode("", ""));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] encryptedBytes = Base64.decode(value, Base64.NO_WRAP);
            // A wrong key or damaged ciphertext fails here in doFinal, and the error is printed
            // with println before returning null.
            try {
                byte[] original = cipher.doFinal(encryptedBytes);
                return new String(original, StringDecoder.decode("", ""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
