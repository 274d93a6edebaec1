/*
 * Checks that VectorProperties.identity hands back the very value it is given. It also checks that
 * a null property fails with a NullPointerException whose message names checkedIdentity and its
 * parameter.
 */
package app.vector;

import static org.junit.Assert.*;

import androidx.compose.ui.graphics.vector.VectorProperty;

import org.junit.Test;

public class VectorPropertiesTest {
    @Test
    public void identityReturnsTheValueAndNamesANullProperty() {
        Object value = new Object();
        assertSame(value, VectorProperties.identity(null, new VectorProperty<Object>() { }, value));
        assertEquals("Parameter specified as non-null is null: method app.vector.VectorProperties.checkedIdentity,"
                + " parameter property", assertThrows(NullPointerException.class,
                () -> VectorProperties.identity(null, null, value)).getMessage());
    }
}
