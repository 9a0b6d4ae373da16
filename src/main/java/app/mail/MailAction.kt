/*
 * Wraps one of seven numbered actions as a callback bound to a view model and an account. Each
 * branch may update the view model's state on the calling thread, then launches the view-model
 * call on the IO dispatcher in the view model's scope.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MailAction(
    private val viewModel: MailViewModel,
    private val account: AuthSession,
    private val stateIndex: Int
) : () -> Unit {

    /**
     * Any index outside 0 to 5, negatives included, runs loadMentions.
     */
    override fun invoke() {
        when (stateIndex) {
            0 -> clearSearchParams()
            1 -> loadMoreMessages()
            2 -> viewModel.switchSession(account, true)
            3 -> startRefresh()
            4 -> viewModel.switchSession(account, true)
            5 -> refreshMentions()
            else -> loadMentions()
        }
    }

    private fun clearSearchParams() {
        val mailLoopState = viewModel.state
        // Criteria are reset before reopening, so the reload runs unfiltered; with no folder
        // selected only the reset happens.
        mailLoopState.value = mailLoopState.value.copy(searchParams = MailSearchParams())
        val selectedFolder = mailLoopState.value.selectedFolder
        if (selectedFolder != null) {
            viewModel.openFolder(account, selectedFolder, true)
        }
    }

    private fun loadMoreMessages() {
        val mailLoopState = viewModel.state
        val snapshot = mailLoopState.value
        val selectedFolder = snapshot.selectedFolder
        // Paging is skipped for a missing or outbox folder, no cursor, a load already running, or
        // any active search.
        if (selectedFolder == null || selectedFolder.specialRole == "outbox") return
        val nextCursor = snapshot.nextCursor ?: return
        if (snapshot.loadingMore) return
        if (!snapshot.searchQuery.isBlank() || snapshot.searchParams.hasAnyCriteria()) return

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadNextPage(account, selectedFolder, nextCursor)
        }
    }

    private fun startRefresh() {
        val mailLoopState = viewModel.state
        // Set before launching so the refresh shows at once.
        mailLoopState.value = mailLoopState.value.copy(isRefreshing = true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refresh(account)
        }
    }

    private fun refreshMentions() {
        // Retries until no other writer changed state between read and swap, so concurrent updates
        // survive; old mentions are cleared.
        while (true) {
            val snapshot = viewModel.state.value
            if (viewModel.state.compareAndSet(
                    snapshot,
                    snapshot.copy(isMentionsRefreshing = true, mentions = emptyList())
                )
            ) {
                break
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refreshMentions(account)
        }
    }

    private fun loadMentions() {
        // Same retry loop, marking a first load instead of a refresh.
        while (true) {
            val snapshot = viewModel.state.value
            if (viewModel.state.compareAndSet(
                    snapshot,
                    snapshot.copy(isMentionsLoading = true, mentions = emptyList())
                )
            ) {
                break
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadMentions(account)
        }
    }
}
