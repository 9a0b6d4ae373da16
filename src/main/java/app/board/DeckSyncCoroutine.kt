/*
 * Runs a board edit and then refreshes the selected board in the background. runDeckAction calls
 * the action and, on success, can clear the opened card. It then launches selectOpenedCard for the
 * selected board. Any exception from the action goes to showError.
 */
package app.board

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun runDeckAction(
    action: () -> Any?,
    navigateToBoard: Boolean,
    viewModel: BoardViewModel,
    account: AuthSession
) {
    val state = viewModel.uiState
    // action is a plain function that runs on the calling coroutine's thread, and any Throwable it
    // throws is caught.
    val result = runCatching { action() }
    if (result.isSuccess) {
        // Clearing openedCard first makes selectOpenedCard find no open id, so openedCard stays
        // null after the refresh.
        if (navigateToBoard) {
            while (true) {
                val i = state.value
                if (state.compareAndSet(i, i.copy(openedCard = null))) break
            }
        }
        val selectedBoardId = state.value.selectedBoardId
        if (selectedBoardId != null) {
            // The refresh is not awaited, so runDeckAction returns before the board reload
            // finishes. Without a selected board, no refresh happens.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                selectOpenedCard(viewModel, account, selectedBoardId)
            }
        }
    }
    result.exceptionOrNull()?.let { viewModel.showError(null, it) }
}

/**
 * The coroutine BoardViewModel.moveCard launches: runs the edit with runDeckAction. completion is
 * the slot a compiled suspend lambda has for its continuation; it is not used.
 */
class DeckSyncCoroutine(
    private val action: () -> Any?,
    private val navigateToBoard: Boolean,
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        runDeckAction(action, navigateToBoard, viewModel, account)
    }
}
