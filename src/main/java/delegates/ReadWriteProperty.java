/*
 * Adds setValue to the read-only contract, so an implementation both supplies and stores a
 * property's value for an owner.
 */
package delegates;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {

    @Override
    V getValue(T thisRef, @NotNull KProperty<?> kProperty);

    void setValue(T thisRef, @NotNull KProperty<?> kProperty, V value);
}
