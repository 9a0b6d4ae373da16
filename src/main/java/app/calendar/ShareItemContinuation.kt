/*
 * Carries out one trash action for a CalendarTrashItem through CalDavClient. Mode 0 deletes the
 * event on the server, and any other mode restores it. On success both paths sync with the device
 * and reload the trash list. A restore also starts a sync for the session and posts a snackbar
 * message. Any exception becomes uiState.error.
 */
package app.calendar

import app.auth.AuthSession
import app.account.CalDavClient
import kotlinx.coroutines.coroutineScope

internal class ShareItemContinuation(
    private val owner: CalendarViewModel,
    private val session: AuthSession,
    private val item: CalendarTrashItem,
    private val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // runCatching covers both loadCalendars and deleteEvent, so a failure in either
                // one ends up as the error message.
                val outcome = runCatching {
                    CalDavClient.deleteEvent(
                        CalDavClient.loadCalendars(session).client,
                        item.href,
                        item.etag.ifBlank { "*" },
                    )
                }
                if (outcome.isSuccess) {
                    owner.syncWithDevice()
                    reloadTrash()
                }
                val msg = outcome.exceptionOrNull()
                if (msg != null) owner.uiState.value = owner.uiState.value.copy(error = msg.message)
            }
            else -> {
                val outcome = runCatching {
                    CalDavClient.restoreDeletedEvent(session, item)
                }
                if (outcome.isSuccess) {
                    owner.syncWithDevice()
                    reloadTrash()
                    // reloadTrash has finished before this sync starts, because it waits inside
                    // coroutineScope.
                    owner.launchSync(session)
                    owner.uiState.value =
                        owner.uiState.value.copy(snackMessage = "Событие восстановлено")
                }
                val msg = outcome.exceptionOrNull()
                if (msg != null) owner.uiState.value = owner.uiState.value.copy(error = msg.message)
            }
        }
    }

    /** The open trash list loads again (SessionLoadContinuation kind 3, as the drawer's trash entry loads it). */
    private suspend fun reloadTrash() = coroutineScope { SessionLoadContinuation(owner, session, 3)(this) }
}
