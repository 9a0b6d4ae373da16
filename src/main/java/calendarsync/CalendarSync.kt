package calendarsync

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.provider.CalendarContract
import app.account.CalDavClient
import app.account.DavCalendar
import app.auth.AuthSession
import okhttp3.OkHttpClient

/** An event of a phone calendar; uid is the server event it came from, read from its description. */
data class DeviceEvent(
    val id: Long,
    val calendarId: Long,
    val title: String,
    val description: String,
    val begin: Long,
    val end: Long,
    val allDay: Boolean,
    val lastDate: Long,
    val uid: String?,
)

/** The link between a server event (uid, href, etag) and a phone event of one phone calendar. */
data class EventMapping(
    val ncUid: String,
    val ncHref: String,
    val deviceEventId: Long,
    val ncEtag: String,
    val deviceCalendarId: Long,
)

/** The server event's uid kept in a phone event's description, on a marker line. */
object EventDescriptions {
    private const val MARKER = "PELROTRA_UID:"

    /** The description with its marker line (if any) replaced by one for [uid]. */
    @JvmStatic
    fun withUid(description: String, uid: String): String {
        val kept = description.lines().filterNot { it.startsWith(MARKER, ignoreCase = true) }.joinToString("\n").trimEnd()
        return if (kept.isEmpty()) "$MARKER$uid" else "$kept\n$MARKER$uid"
    }
}

/** The stored event links of the phone calendar sync, per account. */
class MappingPreferences(@JvmField val prefs: SharedPreferences) {
    companion object {
        /** Server URL S and user U give "S|U". */
        @JvmStatic
        fun accountKey(serverUrl: String, username: String): String = "$serverUrl|$username"
    }
}

/** The phone's calendars (CalendarContract) the server calendar is synced with. */
class DeviceCalendarStore(@JvmField val context: Context) {
    /** The server side of the sync: the account's client and its calendar. */
    class Target(@JvmField val client: OkHttpClient, @JvmField val calendar: DavCalendar)

    /** Writes the server event's [uid] into the phone event's description. */
    fun attachUid(eventId: Long, uid: String) {
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        val description = context.contentResolver.query(uri, arrayOf("description"), null, null, null)?.use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        } ?: ""
        val values = ContentValues()
        values.put("description", EventDescriptions.withUid(description, uid))
        context.contentResolver.update(uri, values, null, null)
    }

    companion object {
        /** The account's first calendar that holds events. */
        @JvmStatic
        fun resolveTarget(session: AuthSession): Target {
            val client = CalDavClient.clientFor(session)
            val calendar = CalDavClient.listCalendars(client, CalDavClient.homeUrl(session)).first { it.supportsEvents }
            return Target(client, calendar)
        }
    }
}
