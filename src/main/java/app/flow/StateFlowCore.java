package app.flow;

// The state flow whose collectors each hold a StateFlowSlot.
public final class StateFlowCore<T> {
}
