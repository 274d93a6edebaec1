/*
 * Base for property delegates that keep one value and let subclasses veto or react to writes.
 * setValue first asks beforeChange with the old and new values, stores the new value only if that
 * returns true, and then calls afterChange. getValue just returns the stored value, which may be
 * null.
 */
package delegates;

import checks.ParamChecks;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ObservableDelegate<V> implements ReadWriteProperty<Object, V> {

    private V value;

    public ObservableDelegate(V initialValue) {
        this.value = initialValue;
    }

    /**
     * By default nothing happens after the value is replaced; subclasses override this hook to
     * react.
     */
    protected void afterChange(@NotNull KProperty<?> kProperty, V oldValue, V newValue) {
        ParamChecks.checkParameterNotNull(kProperty, "property");
    }

    /**
     * Returning false makes setValue keep the old value and skip afterChange.
     */
    protected boolean beforeChange(@NotNull KProperty<?> kProperty, V oldValue, V newValue) {
        ParamChecks.checkParameterNotNull(kProperty, "property");
        return true;
    }

    @Override
    public V getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        ParamChecks.checkParameterNotNull(property, "property");
        return this.value;
    }

    @Override
    public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, V value) {
        ParamChecks.checkParameterNotNull(property, "property");
        V oldValue = this.value;
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        afterChange(property, oldValue, value);
    }

    @Override
    @NotNull
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
