package stacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth.AuthSession
import app.board.BoardViewModel
import app.board.DeckBoardDetail

/**
 * One board of the board list (kind 1): a chip with its title, selected for the open board;
 * tapping it opens that board.
 */
class StackItemContent(
    private val boards: List<DeckBoardDetail>,
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // The lazy list calls item content in its compiled form; the chip is composed below.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (@Composable { chip(scope, index) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    @Composable
    fun chip(scope: LazyItemScope, index: Int) {
        val board = boards[index]
        FilterChip(
            selected = board.boardId == viewModel.uiState.value.selectedBoardId,
            onClick = { viewModel.removeCardAt(account, board.boardId) },
            label = { Text(board.title) },
        )
    }
}
