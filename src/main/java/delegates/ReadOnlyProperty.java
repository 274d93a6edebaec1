/*
 * Contract for a delegate that supplies a property's value from its owner and reflective
 * description.
 */
package delegates;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface ReadOnlyProperty<T, V> {

    V getValue(T thisRef, @NotNull KProperty<?> kProperty);
}
