package app.calendar

import app.account.CalDavClient
import app.account.DavEntry
import app.auth.AuthSession
import java.util.UUID

/**
 * The drawer's ICS import (SessionActionJob kind 0): each VEVENT of the file is stored on its own,
 * with the file's time zones, in the account's default event calendar under its UID (one is made
 * for an event that has none). Events that can't be stored (one with that UID already there, for
 * example) are skipped; when none is stored, the first failure is thrown. Returns how many were stored.
 */
fun CalDavClient.pushEvents(session: AuthSession, ics: String, filename: String?): Int {
    val text = ics.replace("\r\n", "\n").replace(Regex("\n[ \t]"), "")
    val events = Regex("BEGIN:VEVENT\n[\\s\\S]*?END:VEVENT", RegexOption.IGNORE_CASE).findAll(text).map { it.value }.toList()
    require(events.isNotEmpty()) { "Нет событий в файле ${filename.orEmpty()}".trim() }
    val zones = Regex("BEGIN:VTIMEZONE\n[\\s\\S]*?END:VTIMEZONE", RegexOption.IGNORE_CASE).findAll(text).joinToString("") { it.value + "\n" }
    val context = loadCalendars(session)
    var stored = 0
    var firstError: Throwable? = null
    for (event in events) {
        val uid = Regex("^UID:(.+)$", setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE)).find(event)?.groupValues?.get(1)?.trim()
        val id = uid ?: UUID.randomUUID().toString()
        val body = if (uid != null) event else event.replaceFirst("\n", "\nUID:$id\n")
        val calendar = "BEGIN:VCALENDAR\nVERSION:2.0\nPRODID:-//F7//Calendar import//RU\n$zones$body\nEND:VCALENDAR\n"
        val href = context.defaultCalendar.href.trimEnd('/') + "/" + id.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".ics"
        runCatching { putEvent(context.client, href, null, calendar.replace("\n", "\r\n")) }
            .onSuccess { stored++ }
            .onFailure { if (firstError == null) firstError = it }
    }
    if (stored == 0) throw firstError!!
    return stored
}

/** A cloud file picked as an event attachment (SessionActionJob kind 1): its name, WebDAV URL and folder. */
data class FileAttachment(val name: String, val url: String, val directory: String)

/** A change of the draft the attachment pickers hand to applyStateChange: kind 0 adds [attachment]'s URL (once). */
class AttachmentStateUpdate(private val attachment: FileAttachment, private val kind: Int) : (CalendarEventDraft) -> Any? {
    override fun invoke(draft: CalendarEventDraft): Any? =
        if (attachment.url in draft.attachments) draft else draft.copy(attachments = draft.attachments + attachment.url)
}

/** The folder a picked cloud entry lies in (its href up to the last '/'); null for an entry at the top. */
val DavEntry.directory: String? get() = href.trimEnd('/').substringBeforeLast('/', "").ifEmpty { null }
