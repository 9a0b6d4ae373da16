package app.common

import androidx.compose.runtime.MutableState

/** A button's action on a flag state; kind 8 (the lock screen's "enter PIN") turns the flag on. */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 8) state.value = true
    }
}
