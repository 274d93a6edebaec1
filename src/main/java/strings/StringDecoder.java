/*
 * Holds only a static method and a private constructor; decode ignores key, so any encoded value,
 * null included, comes back as it was.
 */
package strings;

/**
 * The one decoder every hidden string of the app goes through. The encoded values and keys are not
 * part of this source, so it hands back its first argument as it is: it decodes nothing.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
