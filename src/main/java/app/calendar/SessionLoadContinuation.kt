package app.calendar

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

class SessionLoadContinuation(
    val viewModel: CalendarViewModel,
    val session: AuthSession,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rawState = viewModel.uiState
        when (kind) {
            // A failed calendar load leaves state untouched.
            0 -> {
                runCatching {
                    viewModel.repository.loadCalendars(session).calendars
                }.onSuccess { calendars ->
                    val accountKey = viewModel.syncPrefs.accountKey(session.serverUrl, session.username)
                    val visibleIds: Set<String> =
                        viewModel.accountSource.prefs.getStringSet("visible_cals::$accountKey", null) ?: emptySet()
                    val items = calendars.map { rawItem ->
                        val title = if (rawItem.displayName.isBlank()) "Календарь" else rawItem.displayName
                        // With no stored selection every calendar counts as visible.
                        val selected = visibleIds.isEmpty() || rawItem.href in visibleIds
                        CalendarBookItem(rawItem.href, title, selected, color = rawItem.color)
                    }
                    // For example calendars a, b and c with no stored set all show as selected,
                    // and selectedCalendarIds becomes {a, b, c}.
                    if (visibleIds.isEmpty()) {
                        viewModel.selectedCalendarIds = items.map { it.id }.toSet()
                    }
                    rawState.value = rawState.value.copy(calendars = items)
                }
            }
            1 -> {
                val rawEvents = runCatching {
                    viewModel.repository.loadEvents(session)
                }
                // A failure gives an empty event list, yet loading is still set to false.
                val events = rawEvents.getOrDefault(emptyList())
                rawState.value = rawState.value.copy(
                    loading = false,
                    events = events,
                )
            }
            2 -> {
                runCatching {
                    viewModel.repository.loadTodos(session)
                }.onSuccess { todos ->
                    rawState.value = rawState.value.copy(unscheduledTasks = todos)
                }
            }
            else -> {
                val result = runCatching {
                    viewModel.repository.loadTrash(session)
                }
                result.onSuccess { items ->
                    rawState.value = rawState.value.copy(trashItems = items)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    rawState.value = rawState.value.copy(error = error.message)
                }
            }
        }
    }
}
