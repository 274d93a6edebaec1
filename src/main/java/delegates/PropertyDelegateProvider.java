/*
 * Factory contract that creates the delegate D for a property, given the owning object and the
 * property's reflective description.
 */
package delegates;

import markers.SinceVersion;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@SinceVersion(version = "1.4")
public interface PropertyDelegateProvider<T, D> {

    D provideDelegate(T thisRef, @NotNull KProperty<?> kProperty);
}
