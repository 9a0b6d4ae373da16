/*
 * Runs one background mail action, chosen by variant and keyed by a single id, against the view
 * model's repository. The actions are deleting a message, deleting an outbox entry, loading
 * account settings, sending an outbox message, or marking a message seen after a delay. Each
 * branch wraps the repository call in runCatching and, on success, writes a new copy of the
 * owner's state. For the first four actions, a failure stores the exception message in sieveError.
 */
package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MailComposeCoroutine(
    private val variant: Int,
    private val accountRef: AuthSession,
    private val id: Int,
    private val owner: MailViewModel,
) {
    suspend fun execute(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val state = owner.state
                runCatching {
                    owner.repository.deleteMessage(accountRef, id)
                }.onSuccess {
                    // The message is also removed from the list, and selection and detail are
                    // cleared, so the view stops showing a deleted message.
                    owner.markDeleting(accountRef, id)
                    state.value = state.value.copy(messages = state.value.messages.filterNot { it.id == id }, selectedMessageId = null, messageDetail = null)
                }.onFailure { state.value = state.value.copy(sieveError = it.message) }
            }
            1 -> {
                val state = owner.state
                runCatching {
                    owner.repository.deleteOutboxMessage(accountRef, id)
                }.onSuccess {
                    state.value = state.value.copy(outboxMessages = state.value.outboxMessages.filterNot { it.id == id })
                }.onFailure { state.value = state.value.copy(sieveError = it.message) }
            }
            2 -> {
                val state = owner.state
                runCatching {
                    val repository = owner.repository
                    // Fetches baseUrl/accounts/id with a client built for this session and parses
                    // the reply; a throw at any step lands in onFailure.
                    repository.parseAccount(
                        repository.requestJson(
                            repository.createHttpClient(accountRef),
                            "${repository.getBaseUrl(accountRef)}/accounts/$id",
                        ),
                    )
                }.onSuccess {
                    // The result is dropped if another account was opened for editing while the
                    // request ran, so stale settings are not shown.
                    if (state.value.editingAccountId == id) {
                        state.value = state.value.copy(accountSettings = it, accountSettingsLoading = false)
                    }
                }.onFailure {
                    // A load failure closes the editor and clears the loading flag only if the same
                    // account is still being edited; otherwise it is just reported.
                    if (state.value.editingAccountId == id) {
                        state.value = state.value.copy(editingAccountId = null, accountSettingsLoading = false, sieveError = it.message)
                    } else {
                        state.value = state.value.copy(sieveError = it.message)
                    }
                }
            }
            3 -> {
                val state = owner.state
                runCatching {
                    owner.repository.sendOutboxMessage(accountRef, id)
                }.onSuccess { owner.loadOutbox(accountRef) }
                    .onFailure { state.value = state.value.copy(sieveError = it.message) }
            }
            else -> {
                // Waits two seconds before marking the message seen; cancelling the calling
                // coroutine during the wait skips the update.
                delay(2000)
                // Local flags and flagged folders change only after the server accepts the update;
                // a failure here is silently ignored.
                runCatching { owner.repository.updateFlags(accountRef, id, true) }
                    .onSuccess {
                        owner.updateFlags(accountRef, id, seen = true)
                        owner.evictFlaggedFolders(accountRef)
                    }
            }
        }
    }
}
