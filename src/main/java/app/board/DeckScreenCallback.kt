/*
 * Serves two uses through its kind, which is fixed by the public constructor called. Kind 0
 * creates a stack from a typed title on the selected board. Kind 1 fills a lazy list with the
 * boards from a state. Each kind reads only the fields its constructor sets.
 */
package app.board

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth.AuthSession
import boards.StackKeySelector
import stacks.StackContentType
import stacks.StackItemContent

class DeckScreenCallback private constructor(
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    private val dialogOpen: MutableState<Boolean>?,
    private val state: MutableState<DeckUiState>?,
    private val kind: Int
) : (Any?) -> Unit {
    constructor(
        viewModel: BoardViewModel,
        account: AuthSession,
        dialogOpen: MutableState<Boolean>
    ) : this(
        viewModel = viewModel,
        account = account,
        dialogOpen = dialogOpen,
        state = null,
        kind = 0
    )

    constructor(
        state: MutableState<DeckUiState>,
        viewModel: BoardViewModel,
        account: AuthSession
    ) : this(
        viewModel = viewModel,
        account = account,
        dialogOpen = null,
        state = state,
        kind = 1
    )

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val title = value as String
                // With no board selected nothing is sent, yet the dialog is still closed below.
                viewModel.uiState.value.selectedBoardId?.let { boardId ->
                    viewModel.moveCard(
                        account,
                        false,
                        CreateDeckItemAction(viewModel, account, boardId, title, 1)
                    )
                }
                dialogOpen?.value = false
            }

            else -> {
                val scope = value as LazyListScope
                // Non-null here because only the state-taking constructor yields kind 1; boards is
                // read once, so the item count and the key and content objects share one snapshot.
                val boards = state!!.value.boards
                val keySelector = StackKeySelector(3)
                // Keys, content type and content are all built over this same list.
                scope.items(
                    count = boards.size,
                    key = b4.d0_2(9, keySelector, boards),
                    contentType = StackContentType(3, boards),
                    itemContent = StackItemContent(boards, viewModel, account, 1) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
