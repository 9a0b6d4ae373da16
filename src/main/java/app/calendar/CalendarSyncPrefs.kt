package app.calendar

import android.content.Context
import android.provider.CalendarContract.Calendars

class CalendarSyncPrefs(context: Context, kind: Int) {
    private val resolver = context.applicationContext.contentResolver

    /** The application context (the phone calendar sync's store reads the phone's calendars through it). */
    val appContext: Context = context.applicationContext

    companion object {
        // Server URL without trailing slashes, then the user name
        fun buildAccountKey(serverUrl: String, username: String): String =
            serverUrl.trimEnd('/') + "|" + username

        fun buildSettingKey(key: String, accountKey: String): String =
            "setting_${accountKey}_$key"

        // The names the settings and visibility callbacks use.
        fun accountKey(serverUrl: String, username: String): String = buildAccountKey(serverUrl, username)

        fun key(accountKey: String, key: String): String = buildSettingKey(key, accountKey)
    }

    /**
     * kind 1 selects the sync file; any other value selects the prefs file.
     */
    val prefs = when(kind) {
        1 -> context.applicationContext.getSharedPreferences("f7_calendar_sync", Context.MODE_PRIVATE)
        else -> context.applicationContext.getSharedPreferences("f7_calendar_prefs", Context.MODE_PRIVATE)
    }

    val preferences get() = prefs

    /**
     * Returns -1 when no device calendar is stored under this id.
     */
    fun accountKey(serverUrl: String, username: String): String = buildAccountKey(serverUrl, username)

    fun getStoredCalendarId(calendarId: String): Long = prefs.getLong("device_cal::$calendarId", -1L)

    /** The phone's calendars (needs READ_CALENDAR), as the sync dialog offers them. */
    fun listDeviceCalendars(): List<DeviceCalendarInfo> {
        val projection = arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME)
        val calendars = ArrayList<DeviceCalendarInfo>()
        resolver.query(Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                calendars.add(DeviceCalendarInfo(cursor.getLong(0), cursor.getString(1).orEmpty(), cursor.getString(2).orEmpty()))
            }
        }
        return calendars
    }
}
