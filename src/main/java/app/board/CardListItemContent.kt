package app.board

import actions.SessionCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.auth.AuthSession
import boards.StackClickAction

class CardListItemContent(
    private val items: List<DeckStack>,
    private val boardDetail: DeckBoardDetail,
    private val viewModel: BoardViewModel,
    private val deckId: AuthSession,
    private val state: MutableState<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must lie within items, otherwise
        // IndexOutOfBoundsException.
        val stack = items[index]
        val canEdit = boardDetail.canEdit
        val onViewModelAction = remember(viewModel) { b4.j0_2(1, viewModel) }
        val onSessionAction = remember(viewModel, deckId) { SessionCallback(3, viewModel, deckId) }
        // Keyed only on stack, so the state captured here stays fixed for as long as the stack is
        // unchanged.
        val onStackClick = remember(stack) { StackClickAction(1, stack, state) }
        StackRow(stack, canEdit, onViewModelAction, onSessionAction, onStackClick)
    }
}
