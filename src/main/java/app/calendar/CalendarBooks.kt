package app.calendar

import app.account.CalDavClient
import app.auth.AuthSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The calendar list's server calls (the view model's calendarRepository): creating and deleting a calendar. */
class CalendarBooks(private val viewModel: CalendarViewModel) {

    /** Creates an event calendar named name in the selected account's calendar home. */
    fun createCalendar(name: String, description: String?, color: String?): Result<Unit> = runCatching {
        val account = viewModel.selectedAccount ?: error("Нет учётной записи")
        val slug = name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifBlank { "calendar" } + "-" + System.currentTimeMillis()
        val body = """<?xml version="1.0" encoding="utf-8"?><c:mkcalendar xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav" xmlns:a="http://apple.com/ns/ical/"><d:set><d:prop>""" +
            "<d:displayname>${CalDavClient.escapeXml(name)}</d:displayname>" +
            (description?.let { "<c:calendar-description>${CalDavClient.escapeXml(it)}</c:calendar-description>" } ?: "") +
            (color?.let { "<a:calendar-color>${CalDavClient.escapeXml(it)}</a:calendar-color>" } ?: "") +
            """<c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:set></c:mkcalendar>"""
        val request = Request.Builder().url(CalDavClient.homeUrl(account) + slug + "/")
            .method("MKCALENDAR", body.toRequestBody("application/xml; charset=utf-8".toMediaType())).build()
        CalDavClient.clientFor(account).newCall(request).execute().use { response ->
            if (!response.isSuccessful) error("CalDAV create calendar HTTP ${response.code}")
        }
    }

    /** Renames the calendar at href and sets its colour (none when color is null or blank), by PROPPATCH. */
    fun updateCalendar(account: AuthSession, href: String, name: String, color: String?): Result<Unit> = runCatching {
        val body = """<?xml version="1.0" encoding="utf-8"?><d:propertyupdate xmlns:d="DAV:" xmlns:a="http://apple.com/ns/ical/"><d:set><d:prop>""" +
            "<d:displayname>${CalDavClient.escapeXml(name)}</d:displayname>" +
            (color?.takeIf { it.isNotBlank() }?.let { "<a:calendar-color>${CalDavClient.escapeXml(it)}</a:calendar-color>" } ?: "") +
            "</d:prop></d:set></d:propertyupdate>"
        val request = Request.Builder().url(href.trimEnd('/') + "/")
            .method("PROPPATCH", body.toRequestBody("application/xml; charset=utf-8".toMediaType())).build()
        CalDavClient.clientFor(account).newCall(request).execute().use { response ->
            if (!response.isSuccessful) error("CalDAV update calendar HTTP ${response.code}")
        }
    }

    fun deleteCalendar(account: AuthSession, href: String): Result<Unit> = runCatching { CalDavClient.deleteCalendar(account, href) }
}

/** The calendar list's server calls, as the create and delete actions reach them. */
val CalendarViewModel.calendarRepository: CalendarBooks get() = CalendarBooks(this)

// The create-calendar form asks for no description or colour, so a new calendar gets neither.
val CalendarCreateBookDraft.desc: String get() = ""
val CalendarCreateBookDraft.color: String get() = ""
