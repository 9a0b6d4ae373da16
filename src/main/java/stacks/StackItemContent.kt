package stacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val board = boards[index]
        FilterChip(
            selected = board.boardId == viewModel.uiState.value.selectedBoardId,
            onClick = { viewModel.removeCardAt(account, board.boardId) },
            label = { Text(board.title) },
        )
    }
}
