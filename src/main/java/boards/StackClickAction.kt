package boards

import androidx.compose.runtime.MutableState
import app.board.DeckStack

/** Tapping a stack's add button: the stack becomes the one a new card is asked for (kind 1). */
class StackClickAction(
    private val kind: Int,
    private val stack: DeckStack,
    private val target: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (target as MutableState<DeckStack?>).value = stack
    }
}
