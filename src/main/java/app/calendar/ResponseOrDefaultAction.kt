/*
 * Runs one calendar action fixed by mode at construction when it is invoked with no arguments.
 * Mode 0 opens the create-event editor by replacing CalendarUiState, and any other mode passes a
 * response to viewModel.respond.
 */
package app.calendar

/**
 * Действия календаря: 0 — открыть редактор нового события на выбранную дату,
 * 1–3 — отправить ответ на приглашение (ACCEPTED, DECLINED, TENTATIVE).
 */
class ResponseOrDefaultAction(
    private val viewModel: CalendarViewModel,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val uiState = viewModel.uiState
                val account = viewModel.selectedAccount
                if (account != null) {
                    // The key scopes the remembered calendar per server URL and username. A blank
                    // or missing entry falls back to the default calendar, then to an empty href.
                    val accountKey = viewModel.syncPrefs.accountKey(account.serverUrl, account.username)
                    val date = uiState.value.selectedDay
                    // Календарь, выбранный при прошлом создании, иначе календарь по умолчанию
                    val calendarHref = viewModel.viewModePrefs.prefs.getString("create_cal::$accountKey", null)
                        ?.takeIf { it.isNotBlank() }
                        ?: uiState.value.calendars.firstOrNull { it.isDefault }?.href
                        ?: ""
                    // One assignment opens the dialog and clears editingEvent, so an event edited
                    // earlier is not reused. The new draft holds only the default reminder.
                    uiState.value = uiState.value.copy(
                        createDialogOpen = true,
                        editingEvent = null,
                        editorMode = EditorMode.CREATE,
                        eventDraft = CalendarEventDraft(
                            date = date,
                            calendarHref = calendarHref,
                            reminders = listOf(uiState.value.userSettings.defaultReminderMinutes),
                        ),
                    )
                }
            }
            // Every nonzero mode other than 1 and 2, including negative values or values above 3,
            // falls through to TENTATIVE.
            1 -> viewModel.respond("ACCEPTED")
            2 -> viewModel.respond("DECLINED")
            else -> viewModel.respond("TENTATIVE")
        }
    }
}
