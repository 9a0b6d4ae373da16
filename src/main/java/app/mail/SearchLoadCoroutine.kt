/*
 * Loads a folder's messages for a search into the view model's state. A non-forced, spinner-free
 * call first tries the in-memory cache, then the remote mailbox snapshot, and returns early when
 * that data is still fresh. Otherwise it runs the repository search. Results reach the UI only
 * while the folder is still selected.
 */
package app.mail

import app.auth.AuthSession
import app.mail.MailFolderEntry
import app.mail.MailSearchParams
import app.mail.MailViewModel

internal suspend fun MailViewModel.searchLoad(
    forceLoad: Boolean,
    showLoadingSpinner: Boolean,
    folder: MailFolderEntry,
    account: AuthSession,
    query: String,
    search: MailSearchParams,
) {
    // On a cache miss this falls back to remoteSource, which may be absent; a found entry is
    // stored in the cache either way.
    if (!forceLoad && !showLoadingSpinner) {
        val cacheEntry =
            cache[folder.cacheKey()]
                ?: remoteSource?.fetchMailbox(account, folder)
        if (cacheEntry != null) {
            cache[folder.cacheKey()] = cacheEntry
            // Cached messages are shown only while this folder is still selected
            if (_state.value.selectedFolder?.cacheKey() == folder.cacheKey()) {
                _state.value =
                    _state.value.copy(
                        loading = false,
                        messages = cacheEntry.messages,
                        nextCursor = cacheEntry.nextCursor,
                    )
                // Stale data stays on screen while execution falls through to a fresh search.
                if (!isStale(account, folder)) {
                    loadFolderItems(account, folder, cacheEntry.messages)
                    return
                }
            }
        }
    }
    // The spinner shows only when there are no messages to display.
    if (!forceLoad && _state.value.messages.isEmpty()) {
        _state.value = _state.value.copy(loading = true, error = null)
    }
    runCatching {
        repository.searchMessages(account, folder, query, search)
    }.onSuccess { page ->
        if (_state.value.selectedFolder?.cacheKey() == folder.cacheKey()) {
            _state.value =
                _state.value.copy(
                    loading = false,
                    messages = page.messages,
                    nextCursor = page.nextCursor,
                )
        }
        // Forced loads update the screen but skip caching, persisting and loading folder items.
        if (!forceLoad) {
            cache[folder.cacheKey()] = page
            remoteSource?.updateMailbox(account, folder, page)
            loadFolderItems(account, folder, page.messages)
        }
    }.onFailure { e ->
        if (_state.value.messages.isEmpty()) {
            setError(e)
        } else {
            _state.value = _state.value.copy(loading = false)
        }
    }
}
