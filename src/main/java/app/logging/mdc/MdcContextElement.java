/*
 * Coroutine context element that holds a nullable string map. When a coroutine resumes on a
 * thread, updateThreadContext reads the thread's current map through lt.c_2.d, applies this
 * element's map and returns the map it read. The coroutine machinery later passes that value to
 * restoreThreadContext, which applies it again.
 */
package app.logging.mdc;

import java.util.Map;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.ThreadContextElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MdcContextElement extends AbstractCoroutineContextElement implements ThreadContextElement {

    @NotNull
    public static final MdcContextElement.Key KEY = new MdcContextElement.Key(null);

    @Nullable
    private final Map<String, String> contextMap;

    public MdcContextElement() {
        this(null, 1, null);
    }

    /**
     * A null map goes through lt.c_2.b and a non-null map through lt.c_2.i, so a null saved state
     * is applied as well.
     */
    private final void applyContext(Map<String, String> map) {
        if (map == null) {
            lt.c_2.b();
        } else {
            lt.c_2.i(map);
        }
    }

    @Override
    public void restoreThreadContext(CoroutineContext context, Object oldState) {
        // Bridges the interface's Object state to the typed overload; the cast holds because
        // updateThreadContext returns a map.
        restoreThreadContext(context, (Map<String, String>) oldState);
    }

    @Nullable
    public final Map<String, String> getContextMap() {
        return this.contextMap;
    }

    public void restoreThreadContext(@NotNull CoroutineContext context, @Nullable Map<String, String> map) {
        applyContext(map);
    }

    @Override
    @Nullable
    public Map<String, String> updateThreadContext(@NotNull CoroutineContext context) {
        Map originalMap = lt.c_2.d();
        applyContext(contextMap);
        return originalMap;
    }

    public MdcContextElement(@Nullable Map<String, String> map) {
        super(KEY);
        this.contextMap = map;
    }

    /**
     * Bridge for Kotlin default arguments: when bit 0 of mask is set, the map argument is ignored
     * and lt.c_2.d() supplies the map at construction time. The no-argument constructor passes
     * mask 1, so it always takes that path.
     */
    public MdcContextElement(Map map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? lt.c_2.d() : map);
    }

    public static final class Key implements CoroutineContext.Key<MdcContextElement> {
        private Key() {
        }

        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
