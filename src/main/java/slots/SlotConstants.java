/*
 * A shared zero-length array of resumables that can be returned wherever there are no waiters to
 * resume.
 */
package slots;

import core.NoValue;

import coroutines.Resumable;

public final class SlotConstants {
    @SuppressWarnings("unchecked")
    public static final Resumable<NoValue>[] EMPTY_RESUMES = new Resumable[0];

    private SlotConstants() {
    }
}
