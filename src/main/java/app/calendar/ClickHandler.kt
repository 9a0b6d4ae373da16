package app.calendar

import androidx.compose.runtime.MutableState

/** A tap on an entry of DropdownMenuContent2 ([id] names the entry): closes the menu [state] and runs the entry's [action]. */
class ClickHandler(private val action: (() -> Unit)?, private val state: MutableState<Any?>, private val id: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
        action?.invoke()
    }
}
