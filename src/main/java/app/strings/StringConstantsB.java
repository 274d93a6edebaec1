/*
 * Holds 23 string constants, keyA through keyW, each the result of a StringDecoder.decode call
 * that runs when the interface is first initialized rather than being inlined at compile time.
 */
package app.strings;

import strings.StringDecoder;

/**
 * Its field names repeat the first 23 of StringConstantsA, so code that sees both must refer to
 * them by interface name.
 */
public interface StringConstantsB {

    /**
     * An exception from any decode call here aborts initialization, and every later access to this
     * interface then fails with NoClassDefFoundError.
     */
    static final String keyA = StringDecoder.decode("", "");
    static final String keyB = StringDecoder.decode("", "");
    static final String keyC = StringDecoder.decode("", "");
    static final String keyD = StringDecoder.decode("", "");
    static final String keyE = StringDecoder.decode("", "");
    static final String keyF = StringDecoder.decode("", "");
    static final String keyG = StringDecoder.decode("", "");
    static final String keyH = StringDecoder.decode("", "");
    static final String keyI = StringDecoder.decode("", "");
    static final String keyJ = StringDecoder.decode("", "");
    static final String keyK = StringDecoder.decode("", "");
    static final String keyL = StringDecoder.decode("", "");
    static final String keyM = StringDecoder.decode("", "");
    static final String keyN = StringDecoder.decode("", "");
    static final String keyO = StringDecoder.decode("", "");
    static final String keyP = StringDecoder.decode("", "");
    static final String keyQ = StringDecoder.decode("", "");
    static final String keyR = StringDecoder.decode("", "");
    static final String keyS = StringDecoder.decode("", "");
    static final String keyT = StringDecoder.decode("", "");
    static final String keyU = StringDecoder.decode("", "");
    static final String keyV = StringDecoder.decode("", "");
    static final String keyW = StringDecoder.decode("", "");
}
