/*
 * Runs one action for a calendar event and reports the result through the view model's shared
 * uiState. Kind 0 deletes the event on the server, and any other kind copies it onto the selected
 * day. Each branch wraps its call in runCatching. On success it clears the related UI fields, sets
 * a snack message and starts a sync; on failure it stores the exception's message in error.
 * performEventAction always passes kind 1, so it takes the copy path.
 */
package app.calendar

import app.account.CalDavClient
import app.auth.AuthSession

class EventActionJob(
    private val viewModel: CalendarViewModel,
    private val session: AuthSession,
    private val event: CalendarEventItem,
    private val kind: Int
) {
    suspend fun run() {
        // This snapshot is used for the first deleting update and for selectedDay in the copy
        // branch. The result updates re-read uiState.value, so changes made while the suspend call
        // runs are not overwritten.
        val state = viewModel.uiState.value

        when (kind) {
            0 -> {
                // deleting turns on before the server call, and both the success and the failure
                // update set it back to false.
                viewModel.uiState.value = state.copy(
                    deleting = true
                )

                val result = runCatching {
                    val repository = viewModel.repository
                    // The calendars are loaded only to get the client that is passed to
                    // deleteEvent.
                    val context = repository.loadCalendars(session)

                    // A blank etag matches any version of the event on the server.
                    CalDavClient.deleteEvent(
                        client = context.client,
                        href = event.href,
                        etag = event.etag.ifBlank { "*" }
                    )
                }

                if (result.isSuccess) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        deleteConfirmVisible = false,
                        eventDetail = null,
                        deleting = false,
                        snackMessage = "Удалено",
                        eventToDelete = null
                    )
                    // A successful delete calls restoreSync, while a successful copy calls
                    // launchSync.
                    viewModel.restoreSync(session)
                } else {
                    // err is non-null on this path, but error becomes null if the exception
                    // carries no message.
                    val err = result.exceptionOrNull()
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        deleting = false,
                        error = err?.message
                    )
                }
            }

            else -> {
                val result = runCatching {
                    // The copy goes to the day captured in state at the start of run, not to any
                    // day selected during the call.
                    viewModel.repository.createEvent(
                        session = session,
                        source = event,
                        day = state.selectedDay
                    )
                }

                if (result.isSuccess) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        eventDetail = null,
                        snackMessage = "Событие скопировано"
                    )
                    viewModel.launchSync(session)
                } else {
                    val err = result.exceptionOrNull()
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        error = err?.message
                    )
                }
            }
        }
    }
}

/** The event details sheet's copy action: the shown event is copied onto the selected day. */
suspend fun performEventAction(viewModel: CalendarViewModel, session: AuthSession, event: CalendarEventItem) =
    EventActionJob(viewModel, session, event, 1).run()
