package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import app.board.BoardViewModel
import app.board.DeckBoardDetail
import app.board.DeckUiState
import board.BoardLists

/**
 * The board under its pull-to-refresh box (app.board.ModuleContentCallback kind 0): the loaded board's stacks side
 * by side, as BoardScreen lays them out (newCardStack is the stack a card is being added to), or a progress
 * indicator while the first board loads.
 */
class BoardRefreshContent(
    private val detail: DeckBoardDetail?,
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    private val state: MutableState<DeckUiState>,
    private val newCardStack: MutableState<*>,
) : Function3<BoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (detail == null) {
                if (state.value.loading) CircularProgressIndicator()
            } else {
                LazyRow(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    BoardLists.detailItems(this, detail, viewModel, account, newCardStack)
                }
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
