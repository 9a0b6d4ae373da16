package events

import androidx.compose.runtime.MutableState

/** Stand-in for a holder whose trigger state DispatchLambda kind 23 sets. */
interface EventAction {
    val trigger: MutableState<Unit>
}
