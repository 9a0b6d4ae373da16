package app.settings

import androidx.compose.runtime.State

/** Stand-in for Compose animation's transition state: current and target state (DispatchLambda kind 7). */
interface ChatKey {
    fun currentState(): Any?
    val targetState: State<*>
}
