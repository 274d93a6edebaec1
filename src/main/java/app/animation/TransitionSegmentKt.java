/*
 * Checks whether a transition segment runs from the given initial state to the given target state,
 * using null-safe equality. Order matters: swapped states don't match.
 */
package app.animation;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionSegmentKt {
    public static boolean matchesSegment(Transition.Segment<?> segment, Object initialState, Object targetState) {
        return Intrinsics.areEqual(initialState, segment.getInitialState()) && Intrinsics.areEqual(targetState, segment.getTargetState());
    }

    public static boolean matches(Transition.Segment<?> segment, Object initialState, Object targetState) {
        return matchesSegment(segment, initialState, targetState);
    }
}
