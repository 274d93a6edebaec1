// Stand-in for kotlinx.serialization's SerialDescriptor, under the member names the app calls
// (h: serial name, e: element count, f: element name, g: element annotations, d: element descriptor,
// i: element optional, b: nullable).
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import serialization.SerialKind;

public interface SerialDescriptor {

    String h();

    SerialKind getKind();

    int e();

    String f(int index);

    List<Annotation> g(int index);

    SerialDescriptor d(int index);

    boolean i(int index);

    int getElementIndex(String name);

    default List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    default boolean b() {
        return false;
    }

    default boolean isInline() {
        return false;
    }
}
