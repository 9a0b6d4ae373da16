package calls

import signaling.CallEvent

/** Gets the call's signaling events; stop(cause) ends it (a tooltip's pending show, as CleanupAction disposes it). */
interface CallManager {
    fun onCallEvent(event: CallEvent)

    fun stop(cause: Throwable?)
}
