/*
 * Keeps one folder's cached messages in step with a remote source on behalf of a view model, using
 * its cache, state and loaders directly. refresh reloads only when stale; sync tries a remote
 * fetch first, then falls back to the view model's loader.
 */
package app.mail

import app.auth.AuthSession
import app.paging.PageHelpers

class FilterSyncJob(
    private val owner: MailViewModel,
    private val scope: AuthSession,
    private val rule: MailFolderEntry
) {
    suspend fun refresh() {
        if (owner.isStale(scope, rule)) {
            owner.loadMessages(scope, rule, reset = true)
        }
    }

    suspend fun sync() {
        owner.remoteSource?.let { source ->
            source.fetchMailbox(scope, rule)?.let { mailbox ->
                owner.cache[rule.cacheKey()] = mailbox
                // Visible state changes only when this folder is the selected one; other folders
                // just update the cache.
                if (owner.state.value.selectedFolder?.cacheKey() == rule.cacheKey()) {
                    owner.state.value = owner.state.value.copy(
                        loading = false,
                        messages = mailbox.messages,
                        nextCursor = PageHelpers.limitEntries(mailbox).nextCursor
                    )
                }
                owner.loadFolderItems(scope, rule, mailbox.messages)
            }
        }
        // After a successful fetch the cache entry exists, so only the stale check can still
        // trigger a reload here.
        if (owner.cache[rule.cacheKey()] == null) {
            owner.loadMessages(scope, rule, reset = false)
        } else if (owner.isStale(scope, rule)) {
            owner.loadMessages(scope, rule, reset = true)
        }
    }
}
