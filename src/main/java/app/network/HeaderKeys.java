/*
 * String constants, each decoded once when the interface initializes.
 */
package app.network;

import strings.StringDecoder;

public interface HeaderKeys {
    String TOKEN_HEADER = StringDecoder.decode("", "");
    String TIMESTAMP_HEADER = StringDecoder.decode("", "");
    String SIGNATURE_HEADER = StringDecoder.decode("", "");
    String DEVICE_HEADER = StringDecoder.decode("", "");
    /**
     * Math.abs keeps the appended hash non-negative, except Integer.MIN_VALUE, which stays
     * negative.
     */
    String CACHE_KEY = StringDecoder.decode("", "")
            + Math.abs(StringDecoder.decode("", "").hashCode());
}
