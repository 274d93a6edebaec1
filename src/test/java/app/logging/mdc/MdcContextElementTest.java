/*
 * Checks that MdcContextElement swaps its map into the thread context and that
 * restoreThreadContext puts back exactly what updateThreadContext returned. The no-argument
 * constructor takes the map that is current when it is built. The @After hook runs after every
 * test, so a context set here is not seen by the next test on the thread.
 */
package app.logging.mdc;

import static org.junit.Assert.*;

import java.util.Map;

import lt.c_2;

import org.junit.After;
import org.junit.Test;

public class MdcContextElementTest {
    @After
    public void clearThreadContext() {
        c_2.b();
    }

    @Test
    public void installsItsContextAndRestoresTheThreads() {
        c_2.i(Map.of("request", "outer"));
        assertEquals(Map.of("request", "outer"), new MdcContextElement().getContextMap());

        MdcContextElement inner = new MdcContextElement(Map.of("request", "inner"));
        Map<String, String> old = inner.updateThreadContext(null);
        assertEquals(Map.of("request", "inner"), c_2.d());
        inner.restoreThreadContext(null, old);
        assertEquals(Map.of("request", "outer"), c_2.d());

        // A null map still goes through update and restore, and the outer map must come back from
        // the returned value.
        MdcContextElement empty = new MdcContextElement(null);
        old = empty.updateThreadContext(null);
        assertNull(c_2.d());
        empty.restoreThreadContext(null, (Object) old);
        assertEquals(Map.of("request", "outer"), c_2.d());
    }
}
