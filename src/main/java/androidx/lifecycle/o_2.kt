package androidx.lifecycle

import app.auth.AuthSession
import app.calendar.CalendarSyncPrefs
import app.calendar.CalendarUserSettings
import app.calendar.CalendarViewMode
import app.calendar.CalendarViewModel
import app.calendar.SessionLoadContinuation
import app.contact.ContactsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Kind 9: the calendar screen's account effect: the account becomes the view model's, its stored
 * user settings come back, and its calendars, then their events, load ([first] the view model,
 * [second] the account). Kind 6: a result ([first]) handed to its receiver ([second]). Kind 10: the contacts screen's load effect: shows the account's contacts
 * ([first] the view model, [second] the account).
 */
class o_2(val first: Any?, val second: Any?, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 9) {
            val viewModel = first as CalendarViewModel
            viewModel.selectedAccount = second as AuthSession
            val state = viewModel.uiState
            val key = CalendarSyncPrefs.accountKey(second.serverUrl, second.username)
            // The view mode (setViewMode) and the phone sync choice (switchPhoneSync, selectDeviceCalendar) the account left.
            val viewMode = viewModel.prefs.prefs.getString("view_mode::$key", null)
                ?.let { stored -> CalendarViewMode.entries.firstOrNull { it.name == stored } } ?: state.value.viewMode
            state.value = state.value.copy(
                loading = true, userSettings = viewModel.prefs.readSettings(key), viewMode = viewMode,
                syncEnabled = viewModel.syncPrefs.prefs.getBoolean("sync_enabled::$key", false),
                selectedDeviceCalendarId = viewModel.syncPrefs.prefs.getLong("device_cal::$key", -1L),
            )
            // The calendars, shown as the account last left them (visible_cals::), then their events.
            withContext(Dispatchers.IO) {
                SessionLoadContinuation(viewModel, second, 0)(this)
                SessionLoadContinuation(viewModel, second, 1)(this)
            }
        } else if (kind == 6) {
            (second as dq.s_2).a(first)
        } else {
            (first as ContactsViewModel).load(second as AuthSession)
        }
    }
}

/**
 * The user settings stored for [accountKey] (ActionDispatcher kind 10 writes them); where none are stored, the calendar
 * screen's starting ones (CalendarViewModel).
 */
private fun CalendarSyncPrefs.readSettings(accountKey: String): CalendarUserSettings {
    fun key(name: String) = CalendarSyncPrefs.buildSettingKey(name, accountKey)
    return CalendarUserSettings(
        prefs.getString(key("timezone"), null) ?: "automatic",
        prefs.getBoolean(key("showWeekends"), true),
        prefs.getBoolean(key("showWeekNr"), false),
        prefs.getInt(key("defaultReminder"), 15),
        prefs.getBoolean(key("showTasks"), true),
        prefs.getBoolean(key("tasksSidebar"), true),
    )
}
