/*
 * Holds two distinct marker objects that are compared by identity. Each Symbol prints its name in
 * angle brackets.
 */
package app.flow;

import org.jetbrains.annotations.NotNull;

// The states of a StateFlowSlot besides free (null) and a suspended waiter.
final class SlotStates {
    /**
     * Its printed name is NONE, not IDLE, so it shows as <NONE>.
     */
    private static final Object IDLE = new Symbol("NONE");
    private static final Object PENDING = new Symbol("PENDING");

    private SlotStates() {
    }

    // Taken by a collector that has seen the latest value.
    @NotNull
    static Object idle() {
        return IDLE;
    }

    // A new value arrived while no collector was waiting.
    @NotNull
    static Object pending() {
        return PENDING;
    }

    private static final class Symbol {
        private final String name;

        Symbol(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // A char plus a String concatenates as text, which gives, for example, <PENDING>.
            return '<' + name + '>';
        }
    }
}
