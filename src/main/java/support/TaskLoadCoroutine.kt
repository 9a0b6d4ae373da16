/*
 * Runs one of two suspend jobs chosen by constructor: a loop that refreshes a SupportViewModel's
 * ticket list, and the open ticket's messages, or a one-shot attachment download whose outcome
 * goes to a callback as a Result. The owner slot holds the view model for polling and the account
 * for downloading.
 */
package support

import app.auth.AuthSession as Account
import common.pollingEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import app.mail.MailAttachment as TaskAttachment
import app.mail.MailViewModel as TaskViewModel

/**
 * Coroutine body. Variant 0 polls the support view model;
 * variant 1 downloads an attachment and reports the result through the callback.
 */
class TaskLoadCoroutine private constructor(
    private val variant: Int,
    private val owner: Any?,
    private val onResult: ((Result<ByteArray>) -> Unit)?,
    private val repository: TaskViewModel?,
    private val userId: Int,
    private val request: TaskAttachment?
) {
    constructor(
        onResult: (Result<ByteArray>) -> Unit,
        repository: TaskViewModel,
        account: Account,
        userId: Int,
        request: TaskAttachment
    ) : this(1, account, onResult, repository, userId, request)

    constructor(owner: SupportViewModel) : this(0, owner, null, null, 0, null)

    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) pollTickets(scope) else downloadAttachment()
    }

    /**
     * Waits before each fetch, so the first refresh comes one delay after start; the loop ends
     * once the scope is cancelled.
     */
    private suspend fun pollTickets(scope: CoroutineScope) {
        val viewModel = owner as SupportViewModel
        while (scope.isActive) {
            // Poll faster while a ticket is open
            val delayMillis = if (viewModel.state.value.selectedTicket != null) 8000L else 15000L
            delay(delayMillis)
            // Disabled polling or a missing config skips this tick but keeps looping.
            if (!pollingEnabled) continue
            val config = viewModel.config ?: continue
            val selected = viewModel.state.value.selectedTicket
            // Only onSuccess touches state, so a failed fetch keeps the old data until the next
            // tick.
            runCatching {
                if (selected != null) {
                    val messages = viewModel.api.listMessages(config, selected.ticketNumber)
                    Pair(messages, viewModel.api.listTickets(config))
                } else {
                    Pair(null, viewModel.api.listTickets(config))
                }
            }.onSuccess { (messages, tickets) ->
                if (selected != null && messages != null) {
                    val updated = tickets.firstOrNull { it.ticketNumber == selected.ticketNumber }
                    // If another ticket was opened during the fetch, only the list is replaced so
                    // stale messages don't overwrite it; otherwise the selection is refreshed from
                    // the list, keeping the old object if its number is gone.
                    viewModel.mutableState.update { if (it.selectedTicket?.ticketNumber != selected.ticketNumber) it.copy(tickets = tickets) else it.copy(
                        tickets = tickets,
                        selectedTicket = updated ?: selected,
                        messages = messages
                    ) }
                } else {
                    viewModel.mutableState.update { it.copy(tickets = tickets) }
                }
            }
        }
    }

    private suspend fun downloadAttachment() {
        val callback = onResult!!
        // A thrown error becomes a failed Result, and the callback runs once either way.
        val result = runCatching {
            repository!!.mailApi.getAttachment(owner as Account, userId, request!!)
        }
        callback(result)
    }
}
