package app.calendar

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

/**
 * The calendar settings dialog's server work, picked by kind. Kind 2 (the dialog's save, from
 * ReferenceInvoker kind 7): the calendar [target] is renamed to [name] with colour [color]; on
 * success the dialog closes and the calendar list reloads, on failure the dialog stays with a
 * message. No caller builds another kind.
 */
class SyncCoroutine(
    private val viewModel: CalendarViewModel,
    private val session: AuthSession,
    private val target: CalendarBookItem,
    private val name: String,
    private val color: String?,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        viewModel.calendarRepository.updateCalendar(session, target.href, name.trim(), color)
            .onSuccess {
                uiState.value = uiState.value.copy(editCalendarBusy = false, editCalendarOpen = false, editCalendarTarget = null, editCalendarShares = emptyList())
                viewModel.refreshCalendars(session)
            }
            .onFailure { uiState.value = uiState.value.copy(editCalendarBusy = false, snackMessage = it.message ?: "Не удалось сохранить календарь") }
    }
}
