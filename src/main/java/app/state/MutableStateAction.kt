package app.state

import androidx.compose.runtime.MutableState

/** A menu entry that opens its dialog: kind 19 (the side panel's "about") sets the flag. */
class MutableStateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
