/*
 * Tests two property delegates. One must be set before it is read. The other is observable: its
 * beforeChange hook can refuse a new value, and its afterChange hook sees only accepted values.
 */
package delegates;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;

import org.junit.Test;

public class DelegatesTest {
    /**
     * A Kotlin property reference named token, with no receiver. The delegates use only its name,
     * in the error message and in afterChange's record.
     */
    private static final KProperty<?> TOKEN = new PropertyReference0Impl(Object.class, "token", "getToken()Ljava/lang/Object;", 0);

    @Test
    public void notNullFailsBeforeSetAndReturnsAfter() {
        NotNullDelegate<String> delegate = new NotNullDelegate<>();
        assertEquals("Property token should be initialized before get.",
                assertThrows(IllegalStateException.class, () -> delegate.getValue(null, TOKEN)).getMessage());
        // A null value is refused by the parameter check on setValue, so nothing is stored.
        assertTrue(assertThrows(NullPointerException.class, () -> delegate.setValue(null, TOKEN, null)).getMessage()
                .endsWith("method delegates.NotNullDelegate.setValue, parameter value"));
        delegate.setValue(null, TOKEN, "abc");
        assertEquals("abc", delegate.getValue(null, TOKEN));
    }

    @Test
    public void observableAsksBeforeAndReportsAfter() {
        List<String> changes = new ArrayList<>();
        ObservableDelegate<Integer> delegate = new ObservableDelegate<Integer>(1) {
            protected boolean beforeChange(KProperty<?> property, Integer from, Integer to) {
                return to >= 0;
            }

            protected void afterChange(KProperty<?> property, Integer from, Integer to) {
                changes.add(property.getName() + ":" + from + "->" + to);
            }
        };
        // Trace: the change from 1 to 5 passes beforeChange and is recorded. The change to -1 is
        // refused, so the value stays 5 and afterChange is not called.
        delegate.setValue(null, TOKEN, 5);
        delegate.setValue(null, TOKEN, -1);
        assertEquals(5, (int) delegate.getValue(null, TOKEN));
        assertEquals(List.of("token:1->5"), changes);
    }
}
