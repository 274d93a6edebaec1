package compose.runtime.support;

import androidx.compose.runtime.ComposeCompilerApi;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.InternalComposeApi;

public final class ComposeChangeChecks {
    static {
        Composer.Companion companion = Composer.Companion_2;
    }

    @ComposeCompilerApi
    public static boolean changedByte(Composer composer, byte bValue) {
        return composer.changed(bValue);
    }

    @ComposeCompilerApi
    public static boolean changedChar(Composer composer, char cValue) {
        return composer.changed(cValue);
    }

    @ComposeCompilerApi
    public static boolean changedDouble(Composer composer, double dValue) {
        return composer.changed(dValue);
    }

    @ComposeCompilerApi
    public static boolean changedFloat(Composer composer, float fValue) {
        return composer.changed(fValue);
    }

    @ComposeCompilerApi
    public static boolean changedInt(Composer composer, int iValue) {
        return composer.changed(iValue);
    }

    @ComposeCompilerApi
    public static boolean changedLong(Composer composer, long jValue) {
        return composer.changed(jValue);
    }

    @ComposeCompilerApi
    public static boolean changedShort(Composer composer, short sValue) {
        return composer.changed(sValue);
    }

    @ComposeCompilerApi
    public static boolean changedBoolean(Composer composer, boolean zValue) {
        return composer.changed(zValue);
    }

    @ComposeCompilerApi
    public static void markRestartable() {
    }

    @InternalComposeApi
    public static void markInternalOne() {
    }

    @InternalComposeApi
    public static void markInternalTwo() {
    }

    @ComposeCompilerApi
    public static void markCompilerOne() {
    }

    @ComposeCompilerApi
    public static void markCompilerTwo() {
    }

    @InternalComposeApi
    public static void markInternalThree() {
    }

    @ComposeCompilerApi
    public static void markCompilerThree() {
    }

    @ComposeCompilerApi
    public static void markCompilerFour() {
    }
}
