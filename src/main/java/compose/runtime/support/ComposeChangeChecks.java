/*
 * Static wrappers that ask a Compose Composer whether a primitive value changed. There is one
 * method per primitive type, so each call reaches the matching changed overload without boxing.
 * The class also has a set of annotated marker methods that take no arguments and do nothing.
 */
package compose.runtime.support;

import androidx.compose.runtime.ComposeCompilerApi;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.InternalComposeApi;

public final class ComposeChangeChecks {
    static {
        // Reading Composer.Companion makes Composer initialize as soon as this class loads.
        Composer.Companion companion = Composer.Companion;
    }

    /**
     * Composer.changed compares the value with the one stored in the current slot from the
     * previous composition and records the new value. It returns true when they differ, so a false
     * result lets the caller skip work. Each method below works the same way for its own primitive
     * type.
     */
    @ComposeCompilerApi
    public static boolean changedByte(Composer composer, byte value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedChar(Composer composer, char value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedDouble(Composer composer, double value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedFloat(Composer composer, float value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedInt(Composer composer, int value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedLong(Composer composer, long value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedShort(Composer composer, short value) {
        return composer.changed(value);
    }

    @ComposeCompilerApi
    public static boolean changedBoolean(Composer composer, boolean value) {
        return composer.changed(value);
    }

    /**
     * This method and the marker methods below have empty bodies. Their Compose API annotations
     * are what set them apart.
     */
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
