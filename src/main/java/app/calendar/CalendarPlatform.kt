package app.calendar

import androidx.lifecycle.viewModelScope
import app.account.CalDavClient
import app.account.ICalendar
import app.account.DavEntry
import app.auth.AuthSession
import app.files.WebDavClient
import app.talk.getRooms
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The event editor's server calls (the view model's platform): saving the draft as an event, the
 * Talk rooms a meeting can use, and the attendees' free/busy times.
 */
class CalendarPlatform(private val viewModel: CalendarViewModel) {

    /** Puts the draft into its calendar (CalDavClient.saveEvent, over the event being edited) and returns the event's URL. */
    fun saveEvent(account: AuthSession, draft: CalendarEventDraft): Result<String> = runCatching {
        CalDavClient.saveEvent(account, draft, viewModel.uiState.value.editingEvent).href
    }

    /** The user's Talk conversations, each with the link that joins its call. */
    fun listTalkRooms(account: AuthSession): Result<List<TalkRoomOption>> = runCatching {
        account.getRooms().map { TalkRoomOption(it.token, it.displayName, account.serverUrl.trimEnd('/') + "/call/" + it.token) }
    }

    /**
     * Asks the server's scheduling outbox when each attendee is busy between from and to, and returns
     * the busy periods per e-mail address.
     */
    fun fetchFreeBusy(account: AuthSession, emails: List<String>, from: Instant, to: Instant): Result<Map<String, List<CalendarFreeBusyEntry>>> = runCatching {
        val utc = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)
        val ics = buildString {
            append("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//F7 Mobile//EN\r\nMETHOD:REQUEST\r\nBEGIN:VFREEBUSY\r\n")
            append("UID:").append(ICalendar.newUid()).append("\r\n")
            append("DTSTAMP:").append(utc.format(Instant.now())).append("\r\n")
            append("DTSTART:").append(utc.format(from)).append("\r\nDTEND:").append(utc.format(to)).append("\r\n")
            append("ORGANIZER:mailto:").append(account.username).append("\r\n")
            emails.forEach { append("ATTENDEE:mailto:").append(it).append("\r\n") }
            append("END:VFREEBUSY\r\nEND:VCALENDAR\r\n")
        }
        val request = Request.Builder().url(CalDavClient.homeUrl(account) + "outbox/")
            .post(ics.toRequestBody("text/calendar; charset=utf-8".toMediaType())).build()
        val xml = CalDavClient.clientFor(account).newCall(request).execute().use { response ->
            if (!response.isSuccessful) error("CalDAV free/busy HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
        val result = LinkedHashMap<String, List<CalendarFreeBusyEntry>>()
        val responses = RESPONSE.matcher(xml)
        while (responses.find()) {
            val block = responses.group(1)!!
            val recipient = RECIPIENT.matcher(block).takeIf { it.find() }?.group(1) ?: continue
            val data = DATA.matcher(block).takeIf { it.find() }?.group(1).orEmpty()
                .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
            val periods = ArrayList<CalendarFreeBusyEntry>()
            val lines = CalDavClient.icsFreeBusy.matcher(data)
            while (lines.find()) {
                // Each value is start/end or start/duration, in UTC.
                lines.group(1)!!.trim().split(',').forEach { period ->
                    val parts = period.split('/')
                    val begin = Instant.from(utc.parse(parts[0]))
                    val finish = if (parts[1].startsWith("P")) begin.plus(java.time.Duration.parse(parts[1])) else Instant.from(utc.parse(parts[1]))
                    periods.add(CalendarFreeBusyEntry(begin.toEpochMilli(), finish.toEpochMilli()))
                }
            }
            result[recipient.removePrefix("mailto:")] = periods
        }
        result
    }

    private companion object {
        val RESPONSE: Pattern = Pattern.compile("<(?:\\w+:)?response>([\\s\\S]*?)</(?:\\w+:)?response>")
        val RECIPIENT: Pattern = Pattern.compile("<(?:\\w+:)?recipient>\\s*<(?:\\w+:)?href>([^<]+)<")
        val DATA: Pattern = Pattern.compile("<(?:\\w+:)?calendar-data[^>]*>([\\s\\S]*?)</(?:\\w+:)?calendar-data>")
    }
}

/** The event editor's server calls, as the editor's actions reach them. */
val CalendarViewModel.platform: CalendarPlatform get() = CalendarPlatform(this)

/**
 * Lists the cloud folder at path (relative to the user's files) for the attachment picker; a failed
 * listing shows an empty folder.
 */
fun CalendarViewModel.loadFiles(path: String) {
    val account = selectedAccount ?: return
    uiState.value = uiState.value.copy(filesPickerLoading = true, filesPickerPath = path)
    viewModelScope.launch(Dispatchers.IO) {
        val entries = runCatching {
            WebDavClient(appContext).list(account, path).map {
                DavEntry(it.fileId, it.lastModified, it.size, it.name, it.relativePath, it.mimeType, it.isDirectory, it.favorite)
            }
        }.getOrDefault(emptyList())
        if (uiState.value.filesPickerPath == path) uiState.value = uiState.value.copy(filesPickerLoading = false, filesPickerEntries = entries)
    }
}
