package app.devicesync

import app.account.CalDavClient
import app.auth.AuthSession
import app.calendar.CalendarEvent
import app.calendar.CalendarSyncPrefs
import app.calendar.CalendarSyncResult
import app.session.AccountProvider
import app.sync2.SyncAdapter
import calendarsync.DeviceCalendarStore
import calendarsync.MappingPreferences

/**
 * The calendar screen's event loads, search and title edits, through the CalDAV client. The two
 * prefs are the account source (the phone's calendars) and the sync prefs that the view model
 * hands in with it.
 */
class PhoneCalendarSyncRepository(
    private val client: CalDavClient,
    private val accountSource: CalendarSyncPrefs,
    private val syncPrefs: CalendarSyncPrefs
) {
    /** All the account's events; the screen shows progress while it runs. */
    fun loadEvents(account: AuthSession, showProgress: Boolean): List<CalendarEvent> = client.loadEvents(account)

    /** Events whose title, description or location holds the query (any case); none for a blank query. */
    fun searchEvents(account: AuthSession, query: String): List<CalendarEvent> {
        val text = query.trim()
        if (text.isEmpty()) return emptyList()
        return client.loadEvents(account).filter {
            it.summary.contains(text, true) || it.description.contains(text, true) || it.location.contains(text, true)
        }
    }

    /**
     * The account's events, for the view model's unforced load; [since] is the chosen phone calendar's id
     * (stored under "device_cal::"), not a time, and the forced import goes through [pushAll] instead. The
     * account is the signed-in one as stored (its DAV user id names the calendar home, its certificate
     * choice the client) when it is the one named here.
     */
    fun loadEventsSince(serverUrl: String, username: String, password: String, since: Long, forceImport: Boolean): List<CalendarEvent> =
        client.loadEvents(AccountProvider(syncPrefs.appContext).sessionFor(serverUrl, username, password, false))

    fun updateEventTitle(account: AuthSession, event: CalendarEvent, title: String, username: String) =
        client.updateEventTitle(account, event, title)

    /**
     * Syncs the account's server calendar with the phone calendar chosen for it (stored under
     * "device_cal::" plus the account key); fails when none is chosen. [now] is the caller's clock:
     * the sync stores its own time.
     */
    fun pushAll(account: AuthSession, now: Long): CalendarSyncResult {
        val key = CalendarSyncPrefs.buildAccountKey(account.serverUrl, account.username)
        val calendarId = syncPrefs.prefs.getLong("device_cal::$key", -1L)
        check(calendarId >= 0) { "Не выбран календарь телефона" }
        val store = DeviceCalendarStore(syncPrefs.appContext)
        return SyncAdapter(store, store, MappingPreferences(syncPrefs.prefs)).syncCalendar(account, calendarId)
    }
}
