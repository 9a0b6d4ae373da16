package calls

import signaling.CallEvent

/** Gets the call's signaling events. */
fun interface CallManager {
    fun onCallEvent(event: CallEvent)
}
