/*
 * Exposes a SerialDescriptor's element names and element descriptors as Iterable views. Each
 * iterator() call builds a fresh index-ordered iterator over the same descriptor, so a view can be
 * walked more than once and reads e() when each iteration starts.
 */
package serialization;

import runtime.NullChecks;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class SerialDescriptorUtilsKt {
    /**
     * The descriptor is null-checked immediately, but the local class only captures it; nothing
     * else is read until iterator() is called.
     */
    @NotNull
    public static final Iterable<String> elementNames(@NotNull final SerialDescriptor descriptor) {
        NullChecks.checkParameterNotNull(descriptor, "<this>");
        final class ElementNames implements Iterable<String>, markers.ReadOnlyMarker {
            public Iterator<String> iterator() {
                return new DescriptorNameIterator(descriptor);
            }
        }

        return new ElementNames();
    }

    // Carries the annotations of elementNames.
    @optin.ExperimentalApi
    public static void elementNamesAnnotations(SerialDescriptor descriptor) {
    }

    /**
     * Same pattern as elementNames, producing a DescriptorElementIterator instead of a name
     * iterator.
     */
    @NotNull
    public static final Iterable<SerialDescriptor> elementDescriptors(@NotNull final SerialDescriptor descriptor) {
        NullChecks.checkParameterNotNull(descriptor, "<this>");
        final class ElementDescriptors implements Iterable<SerialDescriptor>, markers.ReadOnlyMarker {
            public Iterator<SerialDescriptor> iterator() {
                return new DescriptorElementIterator(descriptor);
            }
        }

        return new ElementDescriptors();
    }

    // Carries the annotations of elementDescriptors.
    @optin.ExperimentalApi
    public static void elementDescriptorsAnnotations(SerialDescriptor descriptor) {
    }
}
