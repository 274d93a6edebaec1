/*
 * Walks the element descriptors of a SerialDescriptor through d in index order, counting down a
 * remaining total taken from e() at construction; remove is rejected.
 */
package serialization;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class DescriptorElementIterator implements Iterator<SerialDescriptor>, markers.ReadOnlyMarker {
    private int remaining;
    final SerialDescriptor descriptor;

    /**
     * The index is e() minus remaining before the decrement: with e() of 3, calls return d(0),
     * d(1), d(2). e() is re-read each call, and calling past the end passes index e() to d, so
     * callers must check hasNext.
     */
    @NotNull
    public SerialDescriptor next() {
        SerialDescriptor descriptor = this.descriptor;
        int count = descriptor.e();
        int current = this.remaining;
        this.remaining = current - 1;
        return descriptor.d(count - current);
    }

    public boolean hasNext() {
        return this.remaining > 0;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    DescriptorElementIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        this.remaining = descriptor.e();
    }
}
