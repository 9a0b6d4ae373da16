package assistance

import androidx.lifecycle.ViewModel
import recording.StateEvents

/** A call's request for assistance (breakout rooms): [assistanceState] gets TimerEvent when withdrawing the request fails. */
class CallTimer : ViewModel() {
    val assistanceState = StateEvents()
}

/** Withdrawing the assistance request failed. */
object TimerEvent
