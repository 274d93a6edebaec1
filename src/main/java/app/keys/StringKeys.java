/*
 * Exposes seventeen named string constants and a three-element array, each produced by
 * StringDecoder.decode once while the class initializes.
 */
package app.keys;

import strings.StringDecoder;

public class StringKeys {

    /**
     * Each value is computed on first use of the class and then shared; an exception from decode
     * would surface as ExceptionInInitializerError and leave the class unusable afterwards.
     */
    public static final String firstKey = StringDecoder.decode("", "");
    public static final String secondKey = StringDecoder.decode("", "");
    public static final String thirdKey = StringDecoder.decode("", "");
    public static final String fourthKey = StringDecoder.decode("", "");
    public static final String fifthKey = StringDecoder.decode("", "");
    public static final String sixthKey = StringDecoder.decode("", "");
    public static final String seventhKey = StringDecoder.decode("", "");
    public static final String eighthKey = StringDecoder.decode("", "");
    public static final String ninthKey = StringDecoder.decode("", "");
    public static final String tenthKey = StringDecoder.decode("", "");
    public static final String eleventhKey = StringDecoder.decode("", "");
    public static final String twelfthKey = StringDecoder.decode("", "");
    public static final String thirteenthKey = StringDecoder.decode("", "");
    public static final String fourteenthKey = StringDecoder.decode("", "");
    public static final String fifteenthKey = StringDecoder.decode("", "");
    public static final String sixteenthKey = StringDecoder.decode("", "");
    public static final String seventeenthKey = StringDecoder.decode("", "");
    /**
     * The array is final only as a reference, so its three elements can still be replaced by any
     * code holding it.
     */
    public static final String[] keys = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };


}
