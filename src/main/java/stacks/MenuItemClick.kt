package stacks

import androidx.compose.runtime.MutableState

/** A dropdown entry's click (app.board.ModuleContentCallback kind 3, kinds 9 and 10 its two entries): the menu closes, then the entry's action runs. */
class MenuItemClick(private val action: () -> Any?, private val menuOpen: MutableState<in Boolean>, kind: Int) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
        action()
    }
}
