package app.mail

import app.auth.AuthSession
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun reloadMessages(
    viewModel: MailViewModel,
    session: AuthSession,
    chatKey: MailFolderEntry,
    messageId: Long
) {
    // loadingMore is set before the request and cleared in both branches, so the indicator never
    // stays on after a failure.
    viewModel.state.value = viewModel.state.value.copy(loadingMore = true)
    // runCatching turns any thrown error from the search into the onFailure branch; cancellation
    // is rethrown from there after the indicator is cleared.
    val result = runCatching { viewModel.repository.searchMessages(session, chatKey, cursor = messageId) }
    // Existing messages come first, and distinctBy keeps the first entry per id, so already loaded
    // copies win over fetched duplicates. The state, cache and stored mailbox all receive the same
    // merged list.
    result.fold(
        onSuccess = { searchPage ->
            val updated = (viewModel.state.value.messages + searchPage.messages)
                .distinctBy { it.id }
            val combined = MailMessagesPage(updated, searchPage.nextCursor)
            viewModel.state.value = viewModel.state.value.copy(
                loadingMore = false,
                messages = updated,
                nextCursor = searchPage.nextCursor
            )
            viewModel.cache[chatKey.cacheKey()] = combined
            viewModel.remoteSource?.updateMailbox(session, chatKey, combined)
            viewModel.loadFolderItems(session, chatKey, searchPage.messages)
        },
        onFailure = { error ->
            if (error is CancellationException) {
                viewModel.state.value = viewModel.state.value.copy(loadingMore = false)
                throw error
            }
            viewModel.state.value = viewModel.state.value.copy(
                loadingMore = false,
                error = error.message
            )
        }
    )
}
