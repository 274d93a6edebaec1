package markers;

// Marks a collection or iterator view that cannot be modified through it.
public interface ReadOnlyMarker {
}
