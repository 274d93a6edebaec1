/*
 * Property delegate whose value starts out absent and must be set before it is read. getValue
 * throws IllegalStateException until setValue has stored a non-null value, and after that it
 * returns the stored value.
 */
package delegates;

import checks.ParamChecks;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class NotNullDelegate<T> implements ReadWriteProperty<Object, T> {

    @Nullable
    private T value;

    public NotNullDelegate() {
    }

    @Override
    @NotNull
    public T getValue(@Nullable Object thisRef, @NotNull KProperty<?> kProperty) {
        ParamChecks.checkParameterNotNull(kProperty, "property");
        T currentValue = this.value;
        if (currentValue != null) {
            return currentValue;
        }
        // Reached while the field is still null, for example on a read before any setValue; the
        // message names the property.
        throw new IllegalStateException("Property " + kProperty.getName() + " should be initialized before get.");
    }

    @Override
    public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> kProperty, @NotNull T value) {
        ParamChecks.checkParameterNotNull(kProperty, "property");
        ParamChecks.checkParameterNotNull(value, "value");
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotNullProperty(");
        // The value is shown only once it is set, so an unset delegate prints
        // NotNullProperty(value not initialized yet).
        sb.append(this.value != null ? new StringBuilder().append("value=").append(this.value).toString() : "value not initialized yet");
        sb.append(')');
        return sb.toString();
    }
}
