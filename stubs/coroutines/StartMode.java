/*
 * Omits CoroutineStart's LAZY and UNDISPATCHED.
 */
package coroutines;

import kotlinx.coroutines.CoroutineStart;

/** kotlinx.coroutines' CoroutineStart under an invented name. */
public enum StartMode {
    DEFAULT(CoroutineStart.DEFAULT),
    ATOMIC(CoroutineStart.ATOMIC);

    public final CoroutineStart start;

    StartMode(CoroutineStart start) {
        this.start = start;
    }
}
