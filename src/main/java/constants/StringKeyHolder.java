/*
 * Holds a fixed set of string constants together with an abstract launch hook for subclasses.
 * Every key is produced by StringDecoder.decode while the class is being initialized, so each
 * value is computed once and then shared by all subclasses and callers. Subclasses implement
 * tryLaunch, which receives an Android Activity along with type, status, event-name and value
 * strings and reports its outcome as a boolean.
 */
package constants;

import android.app.Activity;

import strings.StringDecoder;

public abstract class StringKeyHolder {

    /**
     * These constants are assigned during static initialization, so an exception thrown inside
     * decode would surface on first use of the class.
     */
    public static final String keyA = StringDecoder.decode("", "");
    public static final String keyB = StringDecoder.decode("", "");
    public static final String keyC = StringDecoder.decode("", "");
    public static final String keyD = StringDecoder.decode("", "");
    public static final String keyE = StringDecoder.decode("", "");
    public static final String keyF = StringDecoder.decode("", "");
    public static final String keyG = StringDecoder.decode("", "");
    public static final String keyH = StringDecoder.decode("", "");
    public static final String keyI = StringDecoder.decode("", "");
    public static final String keyJ = StringDecoder.decode("", "");
    public static final String keyK = StringDecoder.decode("", "");
    public static final String keyL = StringDecoder.decode("", "");
    public static final String keyM = StringDecoder.decode("", "");
    public static final String keyN = StringDecoder.decode("", "");
    public static final String keyO = StringDecoder.decode("", "");
    public static final String keyP = StringDecoder.decode("", "");
    public static final String keyQ = StringDecoder.decode("", "");
    public static final String keyR = StringDecoder.decode("", "");
    public static final String keyS = StringDecoder.decode("", "");
    public static final String keyT = StringDecoder.decode("", "");
    public static final String keyU = StringDecoder.decode("", "");

    public abstract boolean tryLaunch(String type, String status, Activity activity, String eventName, String value);
}
