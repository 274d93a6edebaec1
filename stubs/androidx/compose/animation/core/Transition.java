// Stand-in for Compose's Transition: only its Segment (a pair of initial and target states) is used.
package androidx.compose.animation.core;

public final class Transition<S> {
    private Transition() {
    }

    /**
     * Compose's Segment also has isTransitioningTo.
     */
    public interface Segment<S> {
        S getInitialState();

        S getTargetState();
    }
}
