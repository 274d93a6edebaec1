package app.logging.mdc;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import no.g_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wp.n3_2;

public final class MdcContextElement extends no.a_2 implements n3_2 {

    @NotNull
    public static final MdcContextElement.Key KEY = new MdcContextElement.Key(null);

    @Nullable
    private final Map<String, String> contextMap;

    public MdcContextElement() {
        this(null, 1, null);
    }

    private final void applyContext(Map<String, String> map) {
        if (map == null) {
            lt.c_2.b();
        } else {
            lt.c_2.i(map);
        }
    }

    @Override
    public void restoreThreadContext(g_2 context, Object oldState) {
        restoreThreadContext(context, (Map<String, String>) oldState);
    }

    @Nullable
    public final Map<String, String> getContextMap() {
        return this.contextMap;
    }

    public void restoreThreadContext(@NotNull g_2 context, @Nullable Map<String, String> map) {
        applyContext(map);
    }

    @Override
    @Nullable
    public Map<String, String> updateThreadContext(@NotNull g_2 context) {
        Map originalMap = lt.c_2.d();
        applyContext(contextMap);
        return originalMap;
    }

    public MdcContextElement(@Nullable Map<String, String> map) {
        super(KEY);
        this.contextMap = map;
    }

    public MdcContextElement(Map map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? lt.c_2.d() : map);
    }

    public static final class Key implements g_2.c_2<MdcContextElement> {
        private Key() {
        }

        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
