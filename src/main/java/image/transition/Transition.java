/*
 * Factory declares no methods, so NONE is an empty anonymous instance.
 */
package image.transition;

// An animation from a request's placeholder to its result.
public interface Transition {

    interface Factory {
        // Shows the result at once, without animating.
        Factory NONE = new Factory() {
        };
    }
}
