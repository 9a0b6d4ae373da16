package board

import androidx.compose.runtime.MutableState
import app.auth.AuthSession
import app.calendar.ActionLambda
import app.board.BoardViewModel
import app.board.DeckBoardDetail
import app.board.DeckScreenCallback
import app.board.DeckUiState

/** The boards tab's list contents for compiled callers (the list scope comes first). */
object BoardLists {
    /** The open board's stacks, one column each, keyed by stack id (ActionLambda kind 4); newCard is the new-card dialog's stack. */
    @JvmStatic
    fun detailItems(scope: Any?, board: DeckBoardDetail, viewModel: BoardViewModel, session: AuthSession, newCard: MutableState<*>) {
        ActionLambda(board, viewModel, newCard, session, 4).invoke(scope)
    }

    /** The boards of the state, one row each (DeckScreenCallback's list kind). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun boardItems(scope: Any?, state: MutableState<*>, viewModel: BoardViewModel, session: AuthSession) {
        DeckScreenCallback(state as MutableState<DeckUiState>, viewModel, session).invoke(scope)
    }
}
