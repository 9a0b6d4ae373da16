/*
 * Talks CalDAV over OkHttp. It builds the account's calendar home URL, finds calendars with a
 * PROPFIND, reads events and tasks with REPORT calendar-query requests, and writes single objects
 * with PUT, DELETE, MOVE and sharing POSTs. Multistatus replies go through a namespace-aware pull
 * parser: each response's href, etag and calendar-data build up in locals and become a
 * DavCalendar, DavEvent or DavTask when that response closes. The session-level functions get a
 * client and home URL from the AuthSession, usually call loadCalendars first for the calendar list
 * and default, then run the lower calls and map results into the calendar screen types. Writes are
 * conditional on etags: If-None-Match * creates only, If-Match replaces.
 */
package app.account

import app.sync2.MediaType.Companion.toMediaType
import dav.IcsEvent
import app.auth.AuthSession
import app.calendar.AccountType
import app.calendar.CalDavContext
import app.calendar.CalendarAttendeeItem
import app.calendar.CalendarAttendeeSuggestion
import app.calendar.CalendarLocationSuggestion
import app.calendar.CalendarRequests
import app.calendar.CalendarShareeSuggestion
import app.calendar.CalendarEvent
import app.calendar.CalendarEventDraft
import app.calendar.CalendarViewModel
import app.core2.ChatRoute
import app.calendar.CalendarReminderItem
import app.calendar.CalendarTrashItem
import app.calendar.TalkRoomOption
import app.talk.createNamedRoom
import app.sync2.CallEventHandler
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.StringReader
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Holds no mutable state: every parse keeps its state in locals, and the shared members are fixed
 * sets and precompiled patterns.
 */
object CalDavClient {
    fun calendarHomeUrl(serverUrl: String, userId: String): String =
        serverUrl.trimEnd('/') + "/remote.php/dav/calendars/" +
            userId.trim().trimEnd('/').split('/').joinToString("/") { segment ->
                URLEncoder.encode(segment, "UTF-8").replace("+", "%20")
            } + "/"

    /**
     * Returns the home's child collections that sit below the home and outside systemFolders, each
     * once. It reads name, color, ctag and supported components from one PROPFIND.
     */
    fun listCalendars(client: OkHttpClient, baseUrl: String): List<DavCalendar> {
        val body = """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/" xmlns:ical="http://apple.com/ns/ical/" xmlns:c="urn:ietf:params:xml:ns:caldav">
  <d:prop><d:displayname/><d:resourcetype/><ical:calendar-color/><cs:getctag/><c:supported-calendar-component-set/></d:prop>
</d:propfind>"""
        // Depth 1 returns the home itself plus its direct children. The home's own response is
        // dropped by the path check below.
        val xml = propfind(client, baseUrl, depth = 1, body = body)
        val parser = newXmlParser(xml)
        val calendars = mutableListOf<DavCalendar>()
        // The home is compared as a decoded path with slashes trimmed, so absolute, relative and
        // percent-encoded hrefs for the same place compare equal.
        val homePath = normalizePath(baseUrl)

        // These locals describe the response being read. A response start tag resets all of them,
        // so no value carries over from the one before.
        var inResponse = false
        var href = ""
        var displayName = ""
        var ctag = ""
        var color: String? = null
        var componentSet = mutableSetOf<String>()
        var isCalendar = false

        // The loop is event-driven: each pass handles the current event and then calls next().
        // readText advances one more event on its own, so the loop's next() then steps past the
        // element's end tag.
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // Any collection in resourcetype marks the response as a candidate. The home and
                // server folders are then excluded by path, not by resource type.
                XmlPullParser.START_TAG -> when (parser.localName()) {
                    "response" -> { inResponse = true; href = ""; displayName = ""; ctag = ""; color = null; componentSet = mutableSetOf(); isCalendar = false }
                    "href" -> if (inResponse) href = parser.readText()
                    "displayname" -> if (inResponse) displayName = parser.readText()
                    "getctag" -> if (inResponse) ctag = parser.readText()
                    "calendar-color" -> if (inResponse) color = parser.readText()
                    "comp" -> if (inResponse) parser.getAttributeValue(null, "name")?.let { componentSet.add(it.trim().uppercase()) }
                    "collection" -> if (inResponse) isCalendar = true
                }
                // Fields are only judged when the response closes, because the href, props and
                // resourcetype can arrive in any order inside it.
                XmlPullParser.END_TAG -> if (parser.localName() == "response" && inResponse) {
                    if (isCalendar && href.isNotBlank()) {
                        val absoluteHref = resolveHref(baseUrl, href)
                        val normalizedHref = normalizePath(absoluteHref)
                        // A candidate must lie strictly below the home. The home's own entry, and
                        // anything resolving elsewhere, is skipped.
                        if (normalizedHref != homePath && normalizedHref.startsWith(homePath)) {
                            // The relative path is lowercased so the systemFolders check ignores
                            // case. For example, home "remote.php/dav/calendars/u" with href
                            // "/remote.php/dav/calendars/u/Inbox/" gives "inbox", which is
                            // skipped.
                            val relativePath = normalizedHref.removePrefix(homePath).trim('/').lowercase()
                            // Skip server-managed collections such as inbox/outbox or trash
                            val isUserCalendar = relativePath.isNotBlank() &&
                                relativePath.substringBefore('/') !in systemFolders
                            if (isUserCalendar) {
                                // A blank displayname falls back to the last path segment as it
                                // stands, so ".../u/work/" is named "work".
                                val folderName = displayName.ifBlank {
                                    normalizedHref.removePrefix(homePath).trim('/').substringAfterLast('/')
                                }
                                // A calendar that reports no supported-calendar-component-set is
                                // assumed to take events.
                                calendars.add(
                                    DavCalendar(
                                        href = absoluteHref,
                                        displayName = folderName,
                                        color = color,
                                        ctag = ctag,
                                        supportsEvents = componentSet.isEmpty() || "VEVENT" in componentSet
                                    )
                                )
                            }
                        }
                    }
                    // Clearing the flag keeps href and prop tags outside any response from
                    // changing the fields.
                    inResponse = false
                }
            }
            parser.next()
        }
        // If two responses resolve to the same absolute href, only the first is kept.
        return calendars.distinctBy { it.href }
    }

    /**
     * Returns the raw multistatus XML for parseEvents. A time-range filter is added only when both
     * bounds are given; otherwise every VEVENT object in the calendar is asked for.
     */
    fun queryEvents(
        client: OkHttpClient,
        calendar: DavCalendar,
        start: Instant?,
        end: Instant?
    ): String {
        // trimIndent drops the leading blank line, so the XML declaration starts the body, as XML
        // requires.
        val body = """
            <?xml version="1.0" encoding="UTF-8"?>
            <c:calendar-query xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">
              <d:prop><d:getetag/><c:calendar-data/></d:prop>
              <c:filter>
                <c:comp-filter name="VCALENDAR">
                  <c:comp-filter name="VEVENT">
                    ${if (start != null && end != null) """<c:time-range start="${formatUtc(start)}" end="${formatUtc(end)}"/>""" else ""}
                  </c:comp-filter>
                </c:comp-filter>
              </c:filter>
            </c:calendar-query>
        """.trimIndent()
        // The trailing slash makes the REPORT address the collection itself.
        return report(client, calendar.href.trimEnd('/') + "/", body)
    }

    /**
     * Builds one DavEvent per response that has both an href and calendar-data. Only the first
     * event ICalendar.parseEvents finds in each object is kept, and objects it finds none in are
     * dropped.
     */
    fun parseEvents(xml: String, calendar: DavCalendar): List<DavEvent> {
        val parser = newXmlParser(xml)
        val events = mutableListOf<DavEvent>()
        var inResponse = false
        var href = ""
        var etag = ""
        var inCalendarData = false
        // Calendar data is appended across every TEXT event inside calendar-data, so the ICS stays
        // whole even if the parser delivers it in several pieces.
        var data = StringBuilder()

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> when (parser.localName()) {
                    "response" -> { inResponse = true; href = ""; etag = ""; data = StringBuilder() }
                    "href" -> if (inResponse) href = parser.readText()
                    "getetag" -> if (inResponse) etag = parser.readText().trim('"')
                    "calendar-data" -> { inCalendarData = true; data = StringBuilder() }
                }
                XmlPullParser.TEXT -> if (inCalendarData) data.append(parser.text)
                XmlPullParser.END_TAG -> when (parser.localName()) {
                    "calendar-data" -> inCalendarData = false
                    "response" -> {
                        if (inResponse && href.isNotBlank() && data.isNotEmpty()) {
                            // A server-absolute href like "/remote.php/dav/..." is joined to the
                            // scheme and host part of the calendar's href.
                            val eventHref = resolveHref(calendar.href, href)
                            val ics = data.toString()
                            ICalendar.parseEvents(ics).firstOrNull()?.let { event ->
                                val dtstamp = ICalendar.parseDate(firstMatch(icsDtStamp, ics), null)
                                val lastModified = ICalendar.parseDate(firstMatch(icsLastModified, ics), null)
                                // The later of DTSTAMP and LAST-MODIFIED is used. When neither
                                // parses, the event start stands in so lastModifiedEpochMilli is never
                                // missing.
                                val updatedAt = listOfNotNull(dtstamp, lastModified).maxOrNull()
                                    ?: Instant.ofEpochMilli(event.startEpochMilli)
                                events.add(
                                    DavEvent(
                                        uid = event.uid,
                                        href = eventHref,
                                        etag = etag,
                                        summary = event.summary,
                                        startLabel = formatDisplayDate(firstMatch(icsDtStart, ics).ifBlank { "" }),
                                        startEpochMilli = event.startEpochMilli,
                                        endEpochMilli = event.endEpochMilli,
                                        calendarName = calendar.displayName.orEmpty(),
                                        calendarHref = calendar.href,
                                        allDay = event.allDay,
                                        lastModifiedEpochMilli = updatedAt.toEpochMilli(),
                                        description = event.description,
                                        location = event.location,
                                        rrule = event.rrule,
                                        categories = event.categories,
                                        status = event.status,
                                        classification = event.classification,
                                        attendees = event.attendees,
                                        organizerEmail = event.organizerEmail,
                                        organizerName = event.organizerName,
                                        alarms = event.alarms,
                                        conferenceUri = event.conferenceUri,
                                        attachments = event.attachments
                                    )
                                )
                            }
                        }
                        inResponse = false
                    }
                }
            }
            parser.next()
        }
        return events
    }

    /**
     * With a null or blank etag, If-None-Match * is sent, so the PUT only creates. Otherwise
     * If-Match carries the value, where "*" means any existing object. On any status outside 2xx
     * it throws, adding what parseErrorDetail can read from the body.
     */
    fun putEvent(
        client: OkHttpClient,
        url: String,
        etag: String?,
        ics: String
    ) {
        val request = Request.Builder()
            .url(url)
            .put(ics.toRequestBody("text/calendar; charset=utf-8".toMediaType()))
        // The builder is changed in place, so the header goes into the request built on the next
        // line.
        if (etag.isNullOrBlank()) request.header("If-None-Match", "*") else request.header("If-Match", etag)
        client.newCall(request.build())
            .execute().use { response ->
                val code = response.code
                if (code !in 200..299 && code != 201 && code != 204) {
                    error("CalDAV put event HTTP $code${parseErrorDetail(response)}")
                }
            }
    }

    /**
     * A blank etag becomes "*", so this call always sends If-Match and replaces what exists rather
     * than creating.
     */
    fun updateEvent(
        client: OkHttpClient,
        calendar: DavCalendar,
        href: String,
        etag: String,
        event: IcsEvent
    ) {
        putEvent(client, href, etag.ifBlank { "*" }, ICalendar.toIcal(event))
    }

    /**
     * A 404 counts as success, so deleting an event that is already gone does not throw.
     */
    fun deleteEvent(client: OkHttpClient, href: String, etag: String) {
        val request = Request.Builder()
            .url(href)
            .delete()
        // The etag is sent exactly as given, with no blank-value substitute as in deleteTask.
        request.header("If-Match", etag)
        client.newCall(request.build())
            .execute().use { response ->
                val code = response.code
                if (code !in 200..299 && code != 204 && code != 404) {
                    error("CalDAV delete event HTTP $code")
                }
            }
    }

    /**
     * Runs a VTODO-only calendar-query with no time range and reads the results with line patterns
     * rather than ICalendar. Responses whose text has no UID line are dropped.
     */
    fun queryTasks(client: OkHttpClient, calendar: DavCalendar): List<DavTask> {
        val body = """<?xml version="1.0" encoding="UTF-8"?>
<c:calendar-query xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">
  <d:prop><d:getetag/><c:calendar-data/></d:prop>
  <c:filter>
    <c:comp-filter name="VCALENDAR">
      <c:comp-filter name="VTODO"/>
    </c:comp-filter>
  </c:filter>
</c:calendar-query>"""
        // The same REPORT path as queryEvents, so the href trimming and trailing slash rules
        // match.
        val xml = report(client, calendar.href.trimEnd('/') + "/", body)
        val parser = newXmlParser(xml)
        val tasks = mutableListOf<DavTask>()
        var inResponse = false
        var href = ""
        var etag = ""
        var inCalendarData = false
        var data = StringBuilder()
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> when (parser.localName()) {
                    "response" -> { inResponse = true; href = ""; etag = ""; data = StringBuilder() }
                    "href" -> if (inResponse) href = parser.readText()
                    "getetag" -> if (inResponse) etag = parser.readText().trim('"')
                    "calendar-data" -> { inCalendarData = true; data = StringBuilder() }
                }
                // TEXT is gathered only while inside calendar-data, as in parseEvents.
                XmlPullParser.TEXT -> if (inCalendarData) data.append(parser.text)
                XmlPullParser.END_TAG -> when (parser.localName()) {
                    "calendar-data" -> inCalendarData = false
                    "response" -> {
                        if (inResponse && href.isNotBlank() && data.isNotEmpty()) {
                            val taskHref = resolveHref(calendar.href, href)
                            val ics = data.toString()
                            // Each field below is the first match of its pattern anywhere in the
                            // calendar-data text, trimmed, or "" when none matches.
                            val uid = firstMatch(icsUid, ics)
                            // A task is only listed when a UID line was found.
                            if (uid.isNotBlank()) {
                                // Missing fields get defaults: a fixed placeholder title, status
                                // NEEDS-ACTION, and priority and percent 0 when absent or not
                                // numeric. due is the display form; dueRaw keeps the value for
                                // writing back.
                                tasks.add(
                                    DavTask(
                                        uid = uid,
                                        href = taskHref,
                                        etag = etag,
                                        summary = firstMatch(icsSummary, ics).ifBlank { "(без названия)" },
                                        status = firstMatch(icsStatus, ics).ifBlank { "NEEDS-ACTION" },
                                        due = formatDisplayDate(firstMatch(icsDue, ics)),
                                        dueRaw = firstMatch(icsDue, ics),
                                        priority = firstMatch(icsPriority, ics).toIntOrNull() ?: 0,
                                        percentComplete = firstMatch(icsPercent, ics).toIntOrNull() ?: 0,
                                        description = firstMatch(icsDescription, ics),
                                        calendarName = calendar.displayName.orEmpty(),
                                        calendarHref = calendar.href,
                                        parentUid = firstMatch(icsRelatedTo, ics).trim()
                                    )
                                )
                            }
                        }
                        inResponse = false
                    }
                }
            }
            parser.next()
        }
        return tasks
    }

    /**
     * Each default takes the task's current value, so callers pass only what changes.
     */
    fun updateTask(
        client: OkHttpClient,
        task: DavTask,
        summary: String = task.summary,
        status: String = task.status.orEmpty(),
        dueRaw: String = task.dueRaw.orEmpty(),
        priority: Int = task.priority,
        percentComplete: Int = task.percentComplete,
        description: String = task.description.orEmpty()
    ) {
        // The body is a freshly built VTODO from these values plus the task's uid and parentUid,
        // not an edit of the stored text.
        val ics = buildVtodo(task.uid, summary, priority, percentComplete, status, dueRaw, description, task.parentUid)
        client.newCall(
            Request.Builder()
                .url(task.href)
                .header("If-Match", task.etag.ifBlank { "*" })
                .put(ics.toRequestBody("text/calendar; charset=utf-8".toMediaType()))
                .build()
        ).execute().use { response ->
            val code = response.code
            // Only a 2xx status passes; anything else throws IllegalStateException carrying the
            // code.
            if (code !in 200..299 && code != 204) error("CalDAV update task HTTP $code")
        }
    }

    /**
     * A blank etag becomes If-Match "*". A 404 is treated as already deleted.
     */
    fun deleteTask(client: OkHttpClient, task: DavTask) {
        client.newCall(
            Request.Builder()
                .url(task.href)
                .header("If-Match", task.etag.ifBlank { "*" })
                .delete()
                .build()
        ).execute().use { response ->
            val code = response.code
            if (code !in 200..299 && code != 204 && code != 404) error("CalDAV delete task HTTP $code")
        }
    }

    /**
     * POSTs a sharing body to the collection URL with a trailing slash. Any status outside 2xx
     * throws.
     */
    fun shareCalendar(client: OkHttpClient, calendarHref: String, xml: String) {
        val url = calendarHref.trimEnd('/') + "/"
        val request =
            Request.Builder().url(url)
            .post(xml.toRequestBody("application/xml; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            if (response.code !in 200..299) error("CalDAV share HTTP ${response.code}")
        }
    }

    // The calendar screens' server calls, by session (they stood as a second CalDavClient in
    // app.calendar).

    /** The session's client, with its credentials. */
    @JvmStatic
    fun clientFor(session: AuthSession): CallEventHandler =
        ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)

    /** The session's calendar home, from its DAV user id or else its user name. */
    @JvmStatic
    fun homeUrl(session: AuthSession): String =
        calendarHomeUrl(session.serverUrl, session.davUserId?.ifBlank { null } ?: session.username)

    /** Lists the session's calendars; the default is the first that holds events. */
    @JvmStatic
    fun loadCalendars(session: AuthSession): CalDavContext {
        // The client and home URL both come from the session.
        val client = clientFor(session)
        val calendars = ArrayList(listCalendars(client, homeUrl(session)))
        // The default is the first event-capable calendar in server order, else the first
        // calendar. With no calendars this throws IllegalStateException with a fixed message.
        val default = calendars.firstOrNull { it.supportsEvents } ?: calendars.firstOrNull() ?: error("Нет календарей")
        return CalDavContext(client, calendars, default)
    }

    /**
     * The events of the chosen calendars (all event calendars when none is chosen) between two
     * days, both whole, in the device zone.
     */
    @JvmStatic
    fun loadEvents(session: AuthSession, from: LocalDate, to: LocalDate, calendarIds: Set<String>): List<CalendarEvent> {
        // The range is [start of from, start of the day after to) in the device zone. So from = to
        // = D covers D from 00:00 up to the next midnight.
        val zone = ZoneId.systemDefault()
        return loadEvents(session, from.atStartOfDay(zone).toInstant(), to.plusDays(1).atStartOfDay(zone).toInstant(), calendarIds)
    }

    /** All events of the session's event calendars, whatever their time. */
    @JvmStatic
    fun loadEvents(session: AuthSession): List<CalendarEvent> = loadEvents(session, null, null, emptySet())

    /**
     * Each call repeats the calendar PROPFIND, then sends one REPORT per selected event calendar.
     * calendarIds are matched exactly against calendar hrefs. Results from all calendars are
     * merged and sorted by start time.
     */
    private fun loadEvents(session: AuthSession, start: Instant?, end: Instant?, calendarIds: Set<String>): List<CalendarEvent> {
        val context = loadCalendars(session)
        return context.calendars
            .filter { it.supportsEvents && (calendarIds.isEmpty() || it.href in calendarIds) }
            .flatMap { calendar -> parseEvents(queryEvents(context.client, calendar, start, end), calendar) }
            .map { event ->
                CalendarEvent(
                    event.uid, event.href, event.etag, event.summary, event.startLabel, event.startEpochMilli,
                    event.endEpochMilli, event.calendarName, event.calendarHref, event.allDay, event.description,
                    event.location, event.rrule, event.categories, event.status, event.classification,
                    event.attendees.map { CalendarAttendeeItem(it.email, it.displayName, it.partStat) },
                    event.organizerEmail, event.conferenceUri,
                    event.alarms.map { CalendarReminderItem(it.minutesBefore, it.action) },
                    event.attachments.map { it.url }, AccountType.PELROTRA
                )
            }
            .sortedBy { it.startEpochMilli }
    }

    /** Attendee matches for the event editor (FolderLoader kind 2). */
    /** A new Talk conversation (roomType 2 private, 3 public) for an event's meeting, with the link that joins its call. */
    fun createConversation(roomType: Int, session: AuthSession, name: String): TalkRoomOption {
        // The join link is the server URL without its trailing slash, followed by "/call/" and the
        // room token.
        val room = session.createNamedRoom(roomType, name)
        return TalkRoomOption(room.token, room.displayName, session.serverUrl.trimEnd('/') + "/call/" + room.token)
    }

    /**
     * Passes the session and query straight to CalendarRequests.
     */
    fun fetchMatches(session: AuthSession, query: String): List<CalendarAttendeeSuggestion> = CalendarRequests.fetchMatches(session, query)

    /** Place suggestions for the event editor (FolderLoader kind 3); the account is not sent. */
    fun fetchSuggestions(session: AuthSession, query: String): List<CalendarLocationSuggestion> = CalendarRequests.fetchSuggestions(query)

    /**
     * Users and groups to share a calendar with, for the share dialog's query (FolderLoader kind 4,
     * ActionDispatcher kind 25: its result goes to shareeSuggestions).
     */
    fun fetchFolders(session: AuthSession, query: String): List<CalendarShareeSuggestion> = CalendarRequests.fetchSharees(session, query)

    /**
     * DELETE on the collection URL with a trailing slash and no If-Match. Any status outside 2xx
     * throws.
     */
    @JvmStatic
    fun deleteCalendar(session: AuthSession, calendarHref: String) {
        val request = Request.Builder().url(calendarHref.trimEnd('/') + "/").delete().build()
        clientFor(session).newCall(request).execute().use { response ->
            if (response.code !in 200..299) error("CalDAV delete calendar HTTP ${response.code}")
        }
    }

    /** Shares the calendar with a principal, read-only or writable. */
    @JvmStatic
    fun shareCalendar(session: AuthSession, calendarHref: String, principal: String, writable: Boolean) {
        // Only one access element is sent, which the share body pairs with the principal.
        val access = if (writable) "<cs:read-write/>" else "<cs:read/>"
        // The principal is XML-escaped so &, < and > in it cannot break the share document.
        shareCalendar(clientFor(session), calendarHref, shareXml("<cs:set><d:href>${escapeXml(principal)}</d:href>$access</cs:set>"))
    }

    /**
     * Sends the same share POST with a remove element in place of set.
     */
    @JvmStatic
    fun removeCalendarShare(session: AuthSession, calendarHref: String, principal: String) =
        shareCalendar(clientFor(session), calendarHref, shareXml("<cs:remove><d:href>${escapeXml(principal)}</d:href></cs:remove>"))

    /**
     * The root declares both the d and cs prefixes, so the elements callers put in body resolve to
     * their namespaces.
     */
    private fun shareXml(body: String): String =
        """<?xml version="1.0" encoding="utf-8"?><cs:share xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/">$body</cs:share>"""

    /** The calendar's sharees, from its invite property. */
    @JvmStatic
    fun listCalendarShares(session: AuthSession, calendarHref: String): List<DavSharee> {
        // Depth 0 asks only about the calendar itself, whose invite property lists the sharees.
        val body = """<?xml version="1.0" encoding="utf-8"?><d:propfind xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/"><d:prop><cs:invite/></d:prop></d:propfind>"""
        val parser = newXmlParser(propfind(clientFor(session), calendarHref.trimEnd('/') + "/", depth = 0, body = body))
        val shares = mutableListOf<DavSharee>()
        // State for the user element being read, reset at each user start tag.
        var inUser = false
        var principal = ""
        var name = ""
        var writable = false
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // href and common-name are read only inside a user element, so the response's own
                // href is ignored.
                XmlPullParser.START_TAG -> when (parser.localName()) {
                    "user" -> { inUser = true; principal = ""; name = ""; writable = false }
                    "href" -> if (inUser) principal = parser.readText().trim()
                    "common-name" -> if (inUser) name = parser.readText().trim()
                    "read-write" -> if (inUser) writable = true
                }
                // A user without a principal href is skipped. A read-write element anywhere inside
                // the user marks the share writable; without one it is read-only.
                XmlPullParser.END_TAG -> if (parser.localName() == "user" && inUser) {
                    // A blank common-name falls back to the principal's last segment, so
                    // "principals/users/u1" shows as "u1".
                    if (principal.isNotBlank()) shares.add(DavSharee(principal, name.ifBlank { principal.substringAfterLast('/') }, writable))
                    inUser = false
                }
            }
            parser.next()
        }
        return shares
    }

    /** The session's tasks that have no due date, from every calendar, as events without a time. */
    @JvmStatic
    fun loadTodos(session: AuthSession): List<CalendarEvent> {
        // Tasks come from every listed calendar, not only event calendars, and only those with a
        // blank raw due value are kept. Their start and end are 0 and their text fields are empty.
        val context = loadCalendars(session)
        return context.calendars.flatMap { queryTasks(context.client, it) }.filter { it.dueRaw.isNullOrBlank() }.map {
            CalendarEvent(
                it.uid, it.href, it.etag, it.summary, "", 0L, 0L, it.calendarName, it.calendarHref, false,
                it.description.orEmpty(), "", "", emptyList(), it.status.orEmpty(), "", emptyList(), "", "",
                emptyList(), emptyList(), AccountType.PELROTRA
            )
        }
    }

    /** The events in the session's trash bin (its objects collection); the deletion time is not read. */
    @JvmStatic
    fun loadTrash(session: AuthSession): List<CalendarTrashItem> {
        // listCalendars skips trashbin through systemFolders, so trashed objects are only read
        // through this URL.
        val url = homeUrl(session) + "trashbin/objects/"
        // This is a plain PROPFIND, not a REPORT, but it asks for the same two props, so
        // parseEvents can read its reply.
        val body = """<d:propfind xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:prop><d:getetag/><c:calendar-data/></d:prop></d:propfind>"""
        // The DavCalendar built here has the trash URL as href, a blank name and event support.
        // Relative hrefs resolve against the trash URL, and each item's calendar name is empty.
        return parseEvents(propfind(clientFor(session), url, 1, body), DavCalendar(url, "", null, "", true))
            .map { CalendarTrashItem(it.uid, it.href, it.etag, it.summary, "", "") }
    }

    /** Moves a trashed event back: MOVE to the trash bin's restore collection. */
    @JvmStatic
    fun restoreDeletedEvent(session: AuthSession, item: CalendarTrashItem) {
        // The destination is the restore collection plus the object's last segment. So
        // ".../trashbin/objects/abc.ics" moves to "<home>trashbin/restore/abc.ics".
        val destination = homeUrl(session) + "trashbin/restore/" + item.href.trimEnd('/').substringAfterLast('/')
        // The source is the item href resolved against the home. The MOVE has no body, and any
        // status outside 2xx throws.
        val request = Request.Builder().url(resolveHref(homeUrl(session), item.href))
            .header("Destination", destination)
            .method("MOVE", null)
            .build()
        clientFor(session).newCall(request).execute().use { response ->
            if (response.code !in 200..299) error("CalDAV restore HTTP ${response.code}")
        }
    }

    /**
     * One event as the editor opens it, read again from the server: null when the event is gone or
     * holds no event of its uid.
     */
    @JvmStatic
    fun loadEventDetails(serverUrl: String, username: String, password: String, event: CalendarEvent): EventDetails? {
        // The client is built from the given user name and password with certificate trust off.
        // fetchIcs returns null on 404, and so does this call.
        val ics = fetchIcs(ClientProvider.getOrCreateClient(username, password, false), event.href) ?: return null
        // The event is matched by uid, so an object whose events carry other uids gives null.
        val data = ICalendar.parseEvents(ics).firstOrNull { it.uid == event.uid } ?: return null
        // The property body is what ICalendar.eventPattern captures from the unfolded ICS, or ""
        // when it finds nothing.
        val body = ICalendar.eventPattern.matcher(ICalendar.unfold(ics)).let { if (it.find()) it.group(1).orEmpty() else "" }
        val unsupported = JSONArray()
        // Every property whose name is not in editorProperties is kept as a JSON object of name,
        // params and value. The array is returned as a string in EventDetails.
        ICalendar.parseProperties(body).filter { it.name !in editorProperties }.forEach {
            unsupported.put(JSONObject().put("name", it.name).put("params", JSONObject(it.params)).put("value", it.value))
        }
        val zone = ZoneId.systemDefault()
        // Start and end are shown in the device zone as HH:mm. Only the start's date is passed on.
        val start = Instant.ofEpochMilli(data.startEpochMilli).atZone(zone)
        val end = Instant.ofEpochMilli(data.endEpochMilli).atZone(zone)
        val time = DateTimeFormatter.ofPattern("HH:mm")
        return EventDetails(
            EventDetails.Fields(
                data.uid, event.href, data.summary, data.description, start.toLocalDate(), start.format(time),
                end.format(time), data.location, event.calendarHref
            ),
            data.allDay,
            unsupported.toString()
        )
    }

    /** Gives the event a new title on the server, in place (If-Match its etag). */
    @JvmStatic
    fun updateEventTitle(session: AuthSession, event: CalendarEvent, title: String) {
        // Reads the stored ICS again and changes only the title line, so the other properties stay
        // as the server holds them.
        val client = clientFor(session)
        val ics = fetchIcs(client, event.href) ?: error("Событие не найдено")
        val line = "SUMMARY:" + escapeIcsText(title)
        // In multiline mode, ^ and $ bind to each line, and the dot does not cross a line
        // terminator, so each line's terminator is left in place.
        val summary = Regex("(?m)^SUMMARY[;:].*$")
        // Only the first SUMMARY line in the text is replaced. escapeReplacement keeps backslashes
        // and $ in the title from being read as group references. With no SUMMARY line, one is
        // inserted right after the first BEGIN:VEVENT.
        val updated = if (summary.containsMatchIn(ics)) summary.replaceFirst(ics, Regex.escapeReplacement(line))
            else ics.replaceFirst("BEGIN:VEVENT", "BEGIN:VEVENT\r\n$line")
        // A blank etag becomes "*", so the PUT replaces the object without checking its version.
        putEvent(client, event.href, event.etag.ifBlank { "*" }, updated)
    }

    /**
     * Puts [draft] into its calendar (the default one when it names none) as a new event, or over [editing]
     * (its href and uid kept), and returns the event as the calendar lists it (no etag yet).
     */
    @JvmStatic
    fun saveEvent(account: AuthSession, draft: CalendarEventDraft, editing: CalendarEvent?): CalendarEvent {
        // An all-day event runs from the start of its first day to the start of the day after its
        // last, as an exclusive end. A missing endDate makes it a single day.
        val zone = ZoneId.systemDefault()
        val lastDay = draft.endDate ?: draft.date
        // For timed events, !! throws NullPointerException when combineDateTime returns null for
        // the date and time.
        val start = if (draft.allDay) draft.date.atStartOfDay(zone) else CalendarViewModel.combineDateTime(draft.date, draft.startTime)!!.atZone(zone)
        val end = if (draft.allDay) lastDay.plusDays(1).atStartOfDay(zone) else CalendarViewModel.combineDateTime(lastDay, draft.endTime)!!.atZone(zone)
        // The uid comes from the draft's original uid first, then the edited event's uid, then a
        // new one.
        val uid = draft.originalUid.ifBlank { editing?.uid ?: ICalendar.newUid() }
        val event = CalendarEventData(
            uid = uid,
            summary = draft.title.trim(),
            description = draft.description,
            location = draft.location,
            startEpochMilli = start.toInstant().toEpochMilli(),
            endEpochMilli = end.toInstant().toEpochMilli(),
            allDay = draft.allDay,
            rrule = draft.recurrence.ifBlank { draft.repeat.rrule },
            categories = draft.categories.split(',').map { it.trim() }.filter { it.isNotEmpty() },
            status = draft.status.icsValue,
            classification = draft.classification.icsValue,
            attendees = draft.attendees.map { CalendarAttendeeData(it.email, it.displayName, it.partStat) },
            alarms = draft.reminders.map { CalendarAlarmData(it, "DISPLAY") },
            // A set talkRoomUrl is the event's conference (the Talk picker, eventFieldUpdater, sets only it).
            conferenceUri = draft.talkRoomUrl,
            attachments = draft.attachments.map {
                // Uploaded files are paths in the user's cloud; an event's own attachments are URLs already.
                val url = if (it.startsWith("http")) it else ChatRoute.davUrl(account.serverUrl, account.davUserId ?: account.username, it)
                CalendarAttachmentData(url, it.substringAfterLast('/'), "")
            },
        )
        // Calendars are loaded on every save for the client, the default calendar and the names
        // used in the returned event.
        val context = CalDavClient.loadCalendars(account)
        // The href comes from the draft's source href first, then the edited event's href.
        // Otherwise it is the chosen or default calendar plus "/<uid>.ics", for example
        // ".../personal/x.ics".
        val href = draft.sourceHref.ifBlank { editing?.href.orEmpty() }.ifBlank {
            draft.calendarHref.ifBlank { context.defaultCalendar.href }.trimEnd('/') + "/" + uid + ".ics"
        }
        // A new event is created only if nothing stands at its URL; an edited one replaces what is there.
        val etag = if (editing == null && draft.sourceHref.isBlank()) null else editing?.etag?.ifBlank { null } ?: "*"
        val ics = ICalendar.toIcal(event)
        putEvent(context.client, href, etag, ics)
        // The trailing slash in the prefix keeps a ".../work" calendar from claiming hrefs under
        // ".../work2/".
        val calendar = context.calendars.firstOrNull { href.startsWith(it.href.trimEnd('/') + "/") }
        // The etag and organizer are empty, and attendees come straight from the draft, since
        // nothing is read back after the PUT.
        return CalendarEvent(
            uid, href, "", event.summary, formatDisplayDate(firstMatch(icsDtStart, ics)), event.startEpochMilli,
            event.endEpochMilli, calendar?.displayName.orEmpty(), calendar?.href.orEmpty(), event.allDay, event.description,
            event.location, event.rrule, event.categories, event.status, event.classification, draft.attendees, "",
            event.conferenceUri, draft.reminders.map { CalendarReminderItem(it, "DISPLAY") }, event.attachments.map { it.url },
            AccountType.PELROTRA
        )
    }

    /** A copy of the event under a new uid in its calendar, moved to the day at the same time of day and length. */
    @JvmStatic
    fun createEvent(session: AuthSession, source: CalendarEvent, day: LocalDate) {
        // with(day) swaps in the new date and keeps the local time and zone. End is start plus the
        // source's length, so a 09:00–10:30 source lands at 09:00–10:30 on the new day.
        val start = Instant.ofEpochMilli(source.startEpochMilli).atZone(ZoneId.systemDefault()).with(day).toInstant().toEpochMilli()
        // The copy gets a new uid. Blank status and class become CONFIRMED and PUBLIC, and
        // attendees, organizer, alarms, conference URL and attachments are carried over.
        val data = CalendarEventData(
            ICalendar.newUid(), source.summary, source.description, source.location, start,
            start + source.endEpochMilli - source.startEpochMilli, source.allDay, source.rrule, source.categories,
            source.status.ifBlank { "CONFIRMED" }, source.classification.ifBlank { "PUBLIC" },
            source.attendees.map { CalendarAttendeeData(it.email, it.displayName, it.partStat) }, source.organizerEmail, "",
            source.alarms.map { CalendarAlarmData(it.minutesBefore, it.action) }, source.talkRoomUrl,
            source.attachments.map { CalendarAttachmentData(it, it.substringAfterLast('/'), "") }
        )
        // A source without a calendar href goes to the default calendar, which needs a calendar
        // load.
        val calendar = source.calendarHref.ifBlank { loadCalendars(session).defaultCalendar.href }
        // A null etag sends If-None-Match *, so the copy is only created, never written over an
        // existing object.
        putEvent(clientFor(session), calendar.trimEnd('/') + "/" + data.uid + ".ics", null, ICalendar.toIcal(data))
    }

    /**
     * Answers an invitation: the PARTSTAT of the account's attendee line (its address is the user
     * name, or starts with it before the @) becomes partStat, in place (If-Match its etag).
     */
    @JvmStatic
    fun respond(session: AuthSession, event: CalendarEvent, partStat: String) {
        // Reads the stored ICS and rewrites one ATTENDEE line's parameters. If the event is gone,
        // or no line matches the account, it throws.
        val client = clientFor(session)
        val ics = fetchIcs(client, event.href) ?: error("Событие не найдено")
        val user = session.username.lowercase()
        // Group 1 is the property name with its parameters and group 2 the mailto address.
        // Matching ignores case and works line by line.
        val attendee = Regex("(?im)^(ATTENDEE[^:\r\n]*):mailto:([^\r\n]+)$")
        // The address is trimmed and lowercased. It matches when it equals the lowercased user
        // name or its part before @ does.
        val line = attendee.findAll(ics).firstOrNull { it.groupValues[2].trim().lowercase().let { mail -> mail == user || mail.substringBefore('@') == user } }
            ?: error("Вы не участник этого события")
        // Any PARTSTAT parameter is removed and the new one appended. So
        // "ATTENDEE;PARTSTAT=NEEDS-ACTION;RSVP=TRUE" becomes
        // "ATTENDEE;RSVP=TRUE;PARTSTAT=ACCEPTED".
        val params = line.groupValues[1].replace(Regex(";PARTSTAT=[^;:]*", RegexOption.IGNORE_CASE), "") + ";PARTSTAT=" + partStat
        // Only the span of group 1 is replaced, so the mailto value and the rest of the object
        // keep their text.
        putEvent(client, event.href, event.etag.ifBlank { "*" }, ics.replaceRange(line.groups[1]!!.range, params))
    }

    /** An event's ICS text; null when it is gone (404). */
    private fun fetchIcs(client: OkHttpClient, href: String): String? =
        client.newCall(Request.Builder().url(href).get().build()).execute().use { response ->
            if (response.code == 404) return null
            // Other statuses outside 2xx throw, and a missing body reads as "".
            if (response.code !in 200..299) error("CalDAV get event HTTP ${response.code}")
            response.body?.string().orEmpty()
        }

    /** The event properties that the editor shows and writes back (as ICalendar.toIcal writes them). */
    private val editorProperties = setOf(
        "UID", "DTSTAMP", "DTSTART", "DTEND", "SUMMARY", "DESCRIPTION", "LOCATION", "RRULE", "CATEGORIES", "STATUS",
        "CLASS", "ATTENDEE", "ORGANIZER", "CONFERENCE", "ATTACH", "BEGIN", "END", "TRIGGER", "ACTION"
    )

    /**
     * peekBody reads at most 4096 bytes without consuming the response. The result is "
     * (precondition)" and/or ": message", with the message cut to 180 chars, or "" when the body
     * is blank or unreadable.
     */
    private fun parseErrorDetail(response: Response): String {
        val body = runCatching { response.peekBody(4096).string() }.getOrDefault("")
        if (body.isBlank()) return ""
        val message = Regex("""<s:message>(.*?)</s:message>""", RegexOption.DOT_MATCHES_ALL)
            .find(body)?.groupValues?.getOrNull(1)?.trim()
        // Only a fixed set of CalDAV precondition names is looked for first, then need-privileges.
        // The first found names the error.
        val exception = Regex("""<cal:(supported-calendar-component-set|valid-calendar-object-resource|calendar-collection-location-ok)""")
            .find(body)?.groupValues?.getOrNull(1)
            ?: Regex("""<d:(need-privileges)""").find(body)?.groupValues?.getOrNull(1)
        return buildString {
            if (exception != null) append(" ($exception)")
            if (!message.isNullOrBlank()) append(": ").append(message.take(180))
        }
    }

    /**
     * The caller sets the Depth header: 1 for listings, 0 for one resource.
     */
    private fun propfind(client: OkHttpClient, url: String, depth: Int, body: String): String {
        val request = Request.Builder()
            .url(url)
            .header("Depth", depth.toString())
            .method("PROPFIND", body.toRequestBody("application/xml; charset=utf-8".toMediaType()))
            .build()
        return sendDavRequest(client, request)
    }

    /**
     * REPORT always uses Depth 1, enough for the calendar's direct objects.
     */
    private fun report(client: OkHttpClient, url: String, body: String): String {
        val request = Request.Builder()
            .url(url)
            .header("Depth", "1")
            .method("REPORT", body.toRequestBody("application/xml; charset=utf-8".toMediaType()))
            .build()
        return sendDavRequest(client, request)
    }

    /**
     * Success is any 2xx, which includes 207 Multi-Status. A blank body throws. The return inside
     * use leaves the function once the response is closed.
     */
    private fun sendDavRequest(client: OkHttpClient, request: Request): String {
        client.newCall(request).execute().use { response ->
            val code = response.code
            if (code != 207 && code !in 200..299) {
                error("CalDAV error HTTP $code")
            }
            return response.body?.string().orEmpty().ifBlank { error("CalDAV empty response") }
        }
    }

    /**
     * Namespace processing makes name the local part. A fresh factory and parser are made for each
     * document.
     */
    private fun newXmlParser(xml: String): XmlPullParser =
        XmlPullParserFactory.newInstance().newPullParser().apply {
            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            setInput(StringReader(xml))
        }

    /**
     * Stripping up to the last colon also handles a prefixed name, so matching works either way.
     */
    private fun XmlPullParser.localName(): String = name.substringAfterLast(':')

    /**
     * Advances exactly one event. Inside a text element it returns the trimmed text; for an empty
     * element it returns "" and leaves the parser on the end tag.
     */
    private fun XmlPullParser.readText(): String {
        var value = ""
        if (next() == XmlPullParser.TEXT) value = text ?: ""
        return value.trim()
    }

    /**
     * Gives the UTC basic form yyyyMMdd'T'HHmmss'Z' that CalDAV time-range attributes and DTSTAMP
     * use.
     */
    private fun formatUtc(instant: Instant): String =
        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC).format(instant)

    /**
     * A full URL is kept as it is. A "/..." path is joined to the part of base before
     * "/remote.php", or to the whole base when that is absent. Anything else is appended below
     * base with a single slash.
     */
    private fun resolveHref(base: String, href: String): String {
        return when {
            href.startsWith("http") -> href
            href.startsWith("/") -> base.substringBefore("/remote.php") + href
            else -> base.trimEnd('/') + "/" + href.trimStart('/')
        }
    }

    /**
     * Takes the path of a full URL, percent-decodes it (URLDecoder also turns "+" into a space)
     * and trims slashes. If decoding fails, the raw path is used.
     */
    private fun normalizePath(url: String): String {
        val path = if (url.contains("://")) URI(url).path.orEmpty() else url
        return runCatching { URLDecoder.decode(path, Charsets.UTF_8.name()) }
            .getOrDefault(path)
            .trim('/')
    }

    /**
     * & is replaced first so the entities added after it are not escaped again. Quotes are left as
     * they are.
     */
    fun escapeXml(value: String): String =
        value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Returns group 1 of the first match, trimmed, or "" when there is no match.
     */
    fun firstMatch(pattern: Pattern, ics: String): String =
        pattern.matcher(ics).takeIf { it.find() }?.group(1)?.trim().orEmpty()

    /**
     * Builds a single VTODO in a VCALENDAR. appendLine ends each line with "\n", and optional
     * properties are left out when empty or zero.
     */
    internal fun buildVtodo(
        uid: String,
        summary: String,
        priority: Int,
        percentComplete: Int,
        status: String,
        dueRaw: String,
        description: String,
        parentUid: String
    ): String = buildString {
        val stamp = Instant.now()
        appendLine("BEGIN:VCALENDAR")
        appendLine("VERSION:2.0")
        appendLine("PRODID:-//Pelrotra Mobile//EN")
        appendLine("BEGIN:VTODO")
        appendLine("UID:$uid")
        appendLine("DTSTAMP:${formatUtc(stamp)}")
        appendLine("SUMMARY:${escapeIcsText(summary)}")
        appendLine("STATUS:$status")
        if (!dueRaw.isNullOrBlank()) {
            // A due value with a time has its Z removed, so yyyyMMdd'T'HHmmss'Z' is written as
            // yyyyMMdd'T'HHmmss. A date-only value keeps its first eight characters and is marked
            // VALUE=DATE.
            if (dueRaw.contains('T')) {
                appendLine("DUE:${dueRaw.replace("Z", "", ignoreCase = true)}")
            } else {
                appendLine("DUE;VALUE=DATE:${dueRaw.take(8)}")
            }
        }
        // Priority and percent are written only when positive, so 0 and negatives are omitted.
        if (priority > 0) appendLine("PRIORITY:$priority")
        if (percentComplete > 0) appendLine("PERCENT-COMPLETE:$percentComplete")
        if (description.isNotBlank()) appendLine("DESCRIPTION:${escapeIcsText(description)}")
        if (parentUid.isNotBlank()) appendLine("RELATED-TO;RELTYPE=PARENT:${escapeIcsText(parentUid)}")
        appendLine("END:VTODO")
        appendLine("END:VCALENDAR")
    }

    /**
     * A value of 15 or more chars with 'T' at index 8 prints as dd.MM.yyyy HH:mm. The time is
     * shown as written: atOffset(UTC) does not shift it, and a TZID or Z is ignored. Eight or more
     * chars print as dd.MM.yyyy. Shorter or unparsable input is returned trimmed.
     */
    internal fun formatDisplayDate(raw: String): String {
        val s = raw.trim()
        if (s.isBlank()) return ""
        return runCatching {
            when {
                s.length >= 15 && s[8] == 'T' -> java.time.LocalDateTime.parse(
                    s.take(15),
                    DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
                ).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
                s.length >= 8 -> java.time.LocalDate.parse(
                    s.take(8), DateTimeFormatter.BASIC_ISO_DATE
                ).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                else -> s
            }
        }.getOrDefault(s)
    }

    /**
     * The backslash is escaped first so the escapes added later are not doubled. A carriage return
     * is left as it is.
     */
    private fun escapeIcsText(value: String): String =
        value.replace("\\", "\\\\").replace("\n", "\\n").replace(",", "\\,").replace(";", "\\;")

    /**
     * Compared with the first segment of a calendar's lowercased path below the home.
     */
    private val systemFolders = setOf(
        "inbox", "outbox", "trashbin", "archive", "deleted",
        "system", "contact_birthdays", "contacts"
    )

    /**
     * Patterns without "[^:]*" only match properties written with no parameters. All of them
     * ignore case and can match anywhere in the text.
     */
    private val icsSummary = Pattern.compile("SUMMARY:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    /**
     * "[^:]*" allows parameters such as TZID or VALUE=DATE before the colon, and group 1 is the
     * raw value.
     */
    private val icsDtStart = Pattern.compile("DTSTART[^:]*:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsDtEnd = Pattern.compile("DTEND[^:]*:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsDue = Pattern.compile("DUE[^:]*:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsStatus = Pattern.compile("STATUS:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsUid = Pattern.compile("UID:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    /**
     * The optional group takes parameters like RELTYPE=PARENT, without crossing a colon or a line
     * end.
     */
    private val icsRelatedTo = Pattern.compile("RELATED-TO(?:;[^:\\r\\n]*)?:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsLocation = Pattern.compile("LOCATION:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsDtStamp = Pattern.compile("DTSTAMP[^:]*:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsLastModified = Pattern.compile("LAST-MODIFIED[^:]*:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsPriority = Pattern.compile("PRIORITY:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsPercent = Pattern.compile("PERCENT-COMPLETE:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    private val icsDescription = Pattern.compile("DESCRIPTION:([^\\r\\n]+)", Pattern.CASE_INSENSITIVE)
    /**
     * With MULTILINE, ^ and $ bind to each line, so only lines starting with FREEBUSY match, and
     * group 1 is the rest of that line after the parameters.
     */
    val icsFreeBusy = Pattern.compile("^FREEBUSY[^:]*:(.+)$", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
}
