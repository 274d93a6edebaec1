/*
 * Walks the element names of a SerialDescriptor through f in index order, counting down a
 * remaining total taken from e() at construction; remove is rejected.
 */
package serialization;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class DescriptorNameIterator implements Iterator<String>, markers.ReadOnlyMarker {
    private int remaining;
    final SerialDescriptor descriptor;

    /**
     * With e() of 2, the first call reads remaining 2 and returns f(0), the second reads 1 and
     * returns f(1), after which hasNext reports false.
     */
    @NotNull
    public String next() {
        SerialDescriptor descriptor = this.descriptor;
        int count = descriptor.e();
        int current = this.remaining;
        this.remaining = current - 1;
        return descriptor.f(count - current);
    }

    public boolean hasNext() {
        return this.remaining > 0;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    DescriptorNameIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        this.remaining = descriptor.e();
    }
}
