package assistance

import androidx.lifecycle.ViewModel
import recording.StateEvents

/** A call's request for assistance (breakout rooms): [assistanceState] gets TimerEvent when withdrawing the request fails. */
class CallTimer : ViewModel() {
    val assistanceState = StateEvents()

    /** The same state, as the request-assistance observer (CallAndPreviewHandler) posts its failure to it. */
    val viewState get() = assistanceState
}

/** The call's assistance holder under the name the request-assistance observer uses. */
typealias AssistanceController = CallTimer

/** Requesting assistance failed. */
object AssistanceErrorState

/** Withdrawing the assistance request failed. */
object TimerEvent
