package app.animation;

import androidx.compose.animation.core.Transition;

import dp.l0_2;

public final class TransitionSegmentKt {
    public static boolean matchesSegment(Transition.Segment<?> segment, Object initialState, Object targetState) {
        return l0_2.g(initialState, segment.getInitialState()) && l0_2.g(targetState, segment.getTargetState());
    }

    public static boolean matches(Transition.Segment<?> segment, Object initialState, Object targetState) {
        return matchesSegment(segment, initialState, targetState);
    }
}
