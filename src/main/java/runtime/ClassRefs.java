/*
 * Converts a Java Class to its Kotlin KClass through the Kotlin runtime's Reflection helper.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class ClassRefs {

    private ClassRefs() {
    }

    @NotNull
    public static KClass<?> kotlinClassOf(@NotNull Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
