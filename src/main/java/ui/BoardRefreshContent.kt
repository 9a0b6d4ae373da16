package ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.auth.AuthSession
import app.board.BoardViewModel
import app.board.DeckBoardDetail
import app.board.DeckUiState
import app.ui.compose2.ContentLambda

/**
 * The boards tab under its pull-to-refresh box (app.board.ModuleContentCallback kind 0): the first commit's
 * app.ui.compose2.ContentLambda variant 2 under this name, with the same five values in the same order: the open
 * board's stacks, or the list of boards when none is open (newCardStack is the stack a card is being added to).
 */
class BoardRefreshContent(
    private val detail: DeckBoardDetail?,
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    private val state: MutableState<DeckUiState>,
    private val newCardStack: MutableState<*>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        ContentLambda(detail, viewModel, account, state, newCardStack).invoke(scope, composer, changed)
}
