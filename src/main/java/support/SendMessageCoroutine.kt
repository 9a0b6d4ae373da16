/*
 * Creates a ticket from the trimmed subject and message with its attachments, then reloads the
 * ticket list, closes the create form and opens the new ticket. A failed creation is written to
 * state as error text, and the unauthorized flag is set when the session has expired.
 */
package support

import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.flow.update

internal suspend fun SupportViewModel.sendMessageCoroutine(
    session: AuthSession,
    config: SupportConfig,
    subject: String,
    message: String,
    attachments: List<SupportPendingFile>,
) {
    // Clearing any old error first means the error shown afterwards belongs only to this attempt.
    mutableState.update { it.copy(loading = true, error = null) }
    runCatching {
        store.createTicket(config, subject.trim(), message.trim(), attachments)
    }.onSuccess { id ->
        // Only ticket creation failures are reported in the state; later failures propagate.
        val tickets = store.listTickets(config)
        // The create form's pending files are cleared only on success, so a failed send keeps the
        // attachments for a retry.
        mutableState.update { it.copy(
            loading = false,
            tickets = tickets,
            showCreate = false,
            createPendingFiles = emptyList(),
        ) }
        // Runs after the state update, so the refreshed list already holds the ticket being
        // opened.
        openTicket(session, id)
    }.onFailure { throwable ->
        mutableState.update { it.copy(
            loading = false,
            error = throwable.message,
            unauthorized = throwable is SessionExpiredException,
        ) }
    }
}
