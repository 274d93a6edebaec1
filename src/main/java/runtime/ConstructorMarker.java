/*
 * No instance can be made outside this class, and none is made inside it.
 */
package runtime;

// Marks the synthetic constructors; callers always pass null.
public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
