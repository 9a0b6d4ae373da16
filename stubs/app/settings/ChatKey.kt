package app.settings

import androidx.compose.runtime.State

/** Stand-in for Compose animation's transition state: current and target state (DispatchLambda kind 7). */
interface ChatKey {
    fun currentState(): Any?
    val targetState: State<*>

    /** Whether the transition is being seeked (not running on its own); a stand-in never is. */
    val isSeeking: Boolean get() = false
}
