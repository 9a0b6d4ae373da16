package app.calendar

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.LazyListScope

// Calendar bodies of merged classes in other packages (app.ui3.DispatchingLambda kinds 10 and 11),
// for their kind switch to call.

/**
 * The phone sync dialog's switch (DispatchingLambda kind 10): the choice is kept per account; turning
 * it on without the calendar permissions asks for them ([launcher], ResultHandler kind 0 resumes),
 * with them it syncs from the stored phone calendar.
 */
fun CalendarViewModel.switchPhoneSync(context: Context, launcher: Any?, enabled: Boolean) {
    val account = selectedAccount
    if (account != null) {
        val key = CalendarSyncPrefs.buildAccountKey(account.serverUrl, account.username)
        syncPrefs.prefs.edit().putBoolean("sync_enabled::$key", enabled).apply()
    }
    val granted = CALENDAR_PERMISSIONS.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    _uiState.value = _uiState.value.copy(syncEnabled = enabled, needsCalendarPermission = enabled && !granted)
    if (!enabled) return
    if (!granted) {
        (launcher as d.j_2).O(CALENDAR_PERMISSIONS)
    } else if (account != null) {
        restoreSync(account)
    }
}

private val CALENDAR_PERMISSIONS = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")

/**
 * A day's events in DaySection's list (DispatchingLambda kind 11): one row each, the event the main
 * page asked for ([focusUid], EventsScreen's accountId) marked; a tap hands the event on.
 */
fun LazyListScope.daySectionItems(events: List<CalendarEvent>, focusUid: String, onEventClick: (Any?) -> Unit) {
    items(events.size) { index ->
        val event = events[index]
        EventRow(event, { onEventClick(event) }, selected = focusUid.isNotBlank() && event.uid == focusUid)
    }
}
