/*
 * Implements SLF4J's marker factory over a concurrent map of named markers. c returns the one
 * shared marker for a name, creating it on first request, while a bypasses the map entirely. Each
 * marker keeps references to other markers, and contains searches them recursively. add refuses
 * any reference that would form a cycle. Equality and hashing use the name only, so a detached
 * marker equals the shared marker of the same name.
 */
package logsupport;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Marker;

import org.jetbrains.annotations.NotNull;
import org.slf4j.IMarkerFactory;

// The marker factory used when no logging backend binds one: markers keep their name and references,
// and nothing logs them. c(name) returns the one marker of that name, a(name) a new detached one.
public class NoopMarkerFactory implements IMarkerFactory {
    private final ConcurrentHashMap<String, Marker> markers = new ConcurrentHashMap<>();

    @Override
    public Marker c(String name) {
        // computeIfAbsent creates at most one marker per name, even under concurrent calls. A null
        // name throws NullPointerException, because ConcurrentHashMap rejects null keys.
        return markers.computeIfAbsent(name, NamedMarker::new);
    }

    @Override
    public Marker a(String name) {
        return new NamedMarker(name);
    }

    private static final class NamedMarker implements Marker {
        private final String name;
        /**
         * Copy-on-write, so iteration and contains can run while another thread adds or removes,
         * and each iterator sees a snapshot.
         */
        private final CopyOnWriteArrayList<Marker> references = new CopyOnWriteArrayList<>();

        NamedMarker(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void add(Marker reference) {
            // Example: if A already references B, then B.add(A) is refused, because A.contains(B)
            // is true. This keeps the reference graph acyclic, so contains always terminates. A
            // reference that equals this marker, or is already reachable from it, is skipped as
            // well.
            if (!contains(reference) && !reference.contains(this)) {
                references.add(reference);
            }
        }

        @Override
        public boolean hasReferences() {
            return !references.isEmpty();
        }

        @Override
        public boolean hasChildren() {
            return hasReferences();
        }

        @Override
        @NotNull
        public Iterator<Marker> iterator() {
            return references.iterator();
        }

        @Override
        public boolean remove(Marker reference) {
            return references.remove(reference);
        }

        @Override
        public boolean contains(Marker other) {
            // Checks this marker by name equality first, then searches every reference depth
            // first.
            if (equals(other)) {
                return true;
            }
            for (Marker reference : references) {
                if (reference.contains(other)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean contains(String other) {
            if (name.equals(other)) {
                return true;
            }
            for (Marker reference : references) {
                if (reference.contains(other)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object other) {
            // Any Marker with the same name counts as equal, whatever its references, which keeps
            // equals consistent with the name-based hashCode.
            return this == other || (other instanceof Marker && name.equals(((Marker) other).getName()));
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
