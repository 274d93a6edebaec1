/*
 * Checks that RenamedSerialDescriptor forwards every query except h to the descriptor it wraps. It
 * also covers the element helpers and the kind names. A small hand-written descriptor feeds both
 * tests.
 */
package serialization;

import static org.junit.Assert.*;

import java.lang.annotation.Annotation;
import java.util.*;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.junit.Test;

public class SerializationTest {
    // A class descriptor of the given element names; element i is optional when i > 0.
    static SerialDescriptor descriptor(String name, List<Annotation> annotations, String... names) {
        return new SerialDescriptor() {
            public String h() { return name; }
            public SerialKind getKind() { return StructureKind.CLASS.INSTANCE; }
            public int e() { return names.length; }
            public String f(int i) { return names[i]; }
            public List<Annotation> g(int i) { return annotations; }
            // Children get no element names, so each has zero elements and the recursion stops one
            // level down.
            public SerialDescriptor d(int i) { return descriptor(names[i], annotations); }
            public boolean i(int i) { return i > 0; }
            public int getElementIndex(String element) { return Arrays.asList(names).indexOf(element); }
        };
    }

    @Test
    public void renamedDescriptorForwardsAllButItsName() {
        List<Annotation> annotations = new ArrayList<>();
        SerialDescriptor original = descriptor("orig", annotations, "a", "b");
        RenamedSerialDescriptor renamed = new RenamedSerialDescriptor("renamed", original);
        assertEquals("renamed", renamed.h());
        assertSame(StructureKind.CLASS.INSTANCE, renamed.getKind());
        assertEquals(2, renamed.e());
        assertEquals("b", renamed.f(1));
        // d(0) is the wrapped descriptor's child, whose h is the element name a.
        assertEquals("a", renamed.d(0).h());
        // The same list object comes back, so the annotations are passed through rather than
        // rebuilt.
        assertSame(annotations, renamed.g(0));
        assertTrue(renamed.i(1));
        assertEquals(1, renamed.getElementIndex("b"));
        // A null serialName is refused by the parameter check before anything is wrapped.
        assertTrue(assertThrows(NullPointerException.class, () -> new RenamedSerialDescriptor(null, original))
                .getMessage().endsWith("parameter serialName"));
    }

    @Test
    public void elementIterablesAndKindNames() {
        // Null annotations work here because g is never called.
        SerialDescriptor descriptor = descriptor("d", null, "x", "y");
        List<String> names = new ArrayList<>();
        SerialDescriptorUtilsKt.elementNames(descriptor).forEach(names::add);
        SerialDescriptorUtilsKt.elementDescriptors(descriptor).forEach(child -> names.add(child.h()));
        // elementNames gives f(i) for i from 0 to e() - 1. elementDescriptors gives d(i), whose h
        // is that same name, so x and y each appear twice.
        assertEquals(List.of("x", "y", "x", "y"), names);
        Iterator<String> it = SerialDescriptorUtilsKt.elementNames(descriptor).iterator();
        it.next();
        // The iterator is read-only: remove throws after a next.
        assertThrows(UnsupportedOperationException.class, it::remove);

        assertEquals("CLASS", StructureKind.CLASS.INSTANCE.toString());
        assertEquals("EnumKind", SerialKind.EnumKind.INSTANCE.toString());
        // Each kind's toString is its simple name, and MAP's hash is the hash of that name string.
        assertEquals("MAP".hashCode(), StructureKind.MAP.INSTANCE.hashCode());
    }
}
