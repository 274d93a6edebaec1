/*
 * Pass-through accessor for vector properties: it returns the given value unchanged after checking
 * only that the property argument is non-null.
 */
package app.vector;

import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

import runtime.Checks;

public final class VectorProperties {
    public static Object checkedIdentity(VectorConfig config, VectorProperty property, Object value) {
        // The config argument is neither checked nor used; only property is checked, under the
        // name "property".
        Checks.checkParameter(property, "property");
        return value;
    }

    public static Object identity(VectorConfig config, VectorProperty property, Object value) {
        return checkedIdentity(config, property, value);
    }
}
