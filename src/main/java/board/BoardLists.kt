package board

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth.AuthSession
import app.board.BoardViewModel
import app.board.CardListItemContent
import app.board.DeckBoardDetail
import app.board.DeckScreenCallback
import app.board.DeckStack
import app.board.DeckUiState

/** The boards tab's list contents for compiled callers (the list scope comes first). */
object BoardLists {
    /** The open board's stacks, one column each (CardListItemContent); newCard is the new-card dialog's stack. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun detailItems(scope: Any?, board: DeckBoardDetail, viewModel: BoardViewModel, session: AuthSession, newCard: MutableState<*>) {
        val stacks = board.stacks as List<DeckStack>
        (scope as LazyListScope).items(
            stacks.size,
            itemContent = CardListItemContent(stacks, board, viewModel, session, newCard) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }

    /** The boards of the state, one row each (DeckScreenCallback's list kind). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun boardItems(scope: Any?, state: MutableState<*>, viewModel: BoardViewModel, session: AuthSession) {
        DeckScreenCallback(state as MutableState<DeckUiState>, viewModel, session).invoke(scope)
    }
}
