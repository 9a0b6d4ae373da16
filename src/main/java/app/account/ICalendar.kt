/*
 * Converts a calendar event record to iCalendar text and parses iCalendar text back into event
 * records. Writing appends the property lines of one VCALENDAR holding one VEVENT in a fixed
 * order, passing free text through escape. Reading first unfolds continuation lines and finds each
 * VEVENT block by regex. It then splits the block's lines into name, parameter and value triples
 * with parseProperties and maps them onto CalendarEventData. Along the way, parseDate turns
 * DTSTART and DTEND into Instants and unescape reverses the text escaping.
 */
package app.account

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.regex.Pattern

internal object ICalendar {
    /**
     * Timed events are written in the device's default zone with a TZID parameter, while all-day
     * events carry only their local dates in yyyyMMdd form, with no zone.
     */
    fun toIcal(event: CalendarEventData): String {
        val zone = ZoneId.systemDefault()
        // A colon in a TZID parameter would be read as the start of the property value, because
        // parseProperties splits each line at its first colon.
        val tzid = zone.id.replace(":", "\\:")
        val now = Instant.now()
        return buildString {
            appendLine("BEGIN:VCALENDAR")
            appendLine("VERSION:2.0")
            appendLine("PRODID:-//Nimbus Mobile//EN")
            appendLine("CALSCALE:GREGORIAN")
            appendLine("BEGIN:VEVENT")
            appendLine("UID:${event.uid}")
            appendLine("DTSTAMP:${now.atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(""))}")
            val start = Instant.ofEpochMilli(event.startEpochMilli).atZone(zone)
            val end = Instant.ofEpochMilli(event.endEpochMilli).atZone(zone)
            if (event.allDay) {
                val dateFormatter = DateTimeFormatter.BASIC_ISO_DATE
                appendLine("DTSTART;VALUE=DATE:${start.toLocalDate().format(dateFormatter)}")
                // The end's local date is written as it stands, with no day added or removed.
                appendLine("DTEND;VALUE=DATE:${end.toLocalDate().format(dateFormatter)}")
            } else {
                appendLine("DTSTART;TZID=$tzid:${start.format(DateTimeFormatter.ofPattern(""))}")
                appendLine("DTEND;TZID=$tzid:${end.format(DateTimeFormatter.ofPattern(""))}")
            }
            appendLine("SUMMARY:${escape(event.summary)}")
            if (event.description.isNotBlank()) appendLine("DESCRIPTION:${escape(event.description)}")
            if (event.location.isNotBlank()) appendLine("LOCATION:${escape(event.location)}")
            // The RRULE value is written unescaped, because its own syntax relies on ';' and ','.
            if (event.rrule.isNotBlank()) appendLine("RRULE:${event.rrule}")
            if (event.categories.isNotEmpty()) appendLine("CATEGORIES:${event.categories.joinToString(",") { escape(it) }}")
            appendLine("STATUS:${event.status}")
            appendLine("CLASS:${event.classification}")
            val organizerMail = event.organizerEmail
            if (organizerMail.isNotBlank()) {
                val cn = if (event.organizerName.isNotBlank()) "" + escape(event.organizerName) else ""
                appendLine("ORGANIZER;CUTYPE=INDIVIDUAL$cn:mailto:$organizerMail")
            }
            event.attendees.forEach { attendee ->
                val cn = if (attendee.displayName.isNotBlank()) "" + escape(attendee.displayName) else ""
                val rsvp = if (attendee.rsvp) "" else ""
                appendLine("ATTENDEE;CUTYPE=INDIVIDUAL;ROLE=${attendee.role};PARTSTAT=${attendee.partStat}$rsvp$cn:mailto:${attendee.email}")
            }
            // A location pointing at a call link doubles as the conference URI
            val conference = event.conferenceUri.ifBlank { if (event.location.contains("/call/")) event.location else "" }
            if (conference.isNotBlank()) {
                appendLine("CONFERENCE;FEATURE=PHONE,VIDEO;VALUE=URI:$conference")
                if (event.location.isBlank()) appendLine("LOCATION:$conference")
            }
            // ATTACH needs a value, so attachments with a blank URL are left out entirely.
            event.attachments.filter { it.url.isNotBlank() }.forEach {
                val mime = if (it.mimeType.isNotBlank()) ";FMTTYPE=${it.mimeType}" else ""
                val name = if (it.fileName.isNotBlank()) ";FILENAME=${escape(it.fileName)}" else ""
                appendLine("ATTACH$mime$name:${it.url}")
            }
            event.alarms.forEach { alarm ->
                appendLine("BEGIN:VALARM")
                appendLine("ACTION:${alarm.action}")
                // The trigger is a negative duration counted from the start; for example,
                // minutesBefore = 15 gives -PT15M.
                appendLine("TRIGGER:-PT${alarm.minutesBefore}M")
                appendLine("DESCRIPTION:${escape(event.summary)}")
                appendLine("END:VALARM")
            }
            appendLine("END:VEVENT")
            appendLine("END:VCALENDAR")
        }
    }

    fun newUid(): String = UUID.randomUUID().toString() + ""

    /**
     * The lazy quantifier makes each BEGIN/END pair match on its own rather than swallowing every
     * event up to the last END. [\s\S] matches across newlines.
     */
    val eventPattern: Pattern = Pattern.compile("BEGIN:VEVENT([\\s\\S]*?)END:VEVENT", Pattern.CASE_INSENSITIVE)

    fun parseEvents(text: String): List<CalendarEventData> {
        val unfolded = unfold(text)
        val matcher = eventPattern.matcher(unfolded)
        // The matcher keeps state between find calls, so the sequence can be walked only once;
        // toList at the end does that single pass.
        return generateSequence { if (matcher.find()) matcher.toMatchResult() else null }.mapNotNull { match ->
            val body = match.group(1) ?: return@mapNotNull null
            val properties = parseProperties(body)
            // associate keeps the last value for a repeated key, so reversing first makes the
            // first occurrence win. With SUMMARY:A followed by SUMMARY:B, the map holds SUMMARY=A.
            // Parameters are dropped from this map.
            val first = properties.asReversed().associate { it.name to it.value }
            val uid = first["UID"].orEmpty().trim()
            if (uid.isBlank()) return@mapNotNull null
            val startProp = properties.firstOrNull { it.name == "DTSTART" } ?: return@mapNotNull null
            val start = parseDate(startProp.value, startProp.params["TZID"]) ?: return@mapNotNull null
            val startParamValue = startProp.params["VALUE"]
            // An event counts as all-day when VALUE=DATE is set or the start value has no 'T', as
            // with a bare 8-digit date.
            val allDay = "DATE".equals(startParamValue, ignoreCase = true) || !startProp.value.contains('T')
            val endProp = properties.firstOrNull { it.name == "DTEND" }
            // Missing or unparsable end: one day for all-day events, one hour otherwise
            val end = endProp?.let { parseDate(it.value, it.params["TZID"]) }
                ?: if (allDay) start.plusSeconds(24L * 60L * 60L) else start.plusSeconds(60L * 60L)

            // substringAfter with the full value as its fallback keeps the whole value when there
            // is no mailto: prefix. Attendees whose address ends up blank are dropped, and
            // PARTSTAT and ROLE fall back to the standard defaults.
            val attendees = properties.filter { it.name == "ATTENDEE" }.mapNotNull { attendee ->
                val email = attendee.value.substringAfter("mailto:", attendee.value).trim()
                if (email.isBlank()) null else CalendarAttendeeData(
                    email = email,
                    displayName = attendee.params[""]?.let(::unescape).orEmpty(),
                    partStat = attendee.params["PARTSTAT"] ?: "NEEDS-ACTION",
                    role = attendee.params["ROLE"] ?: "REQ-PARTICIPANT",
                    rsvp = !"FALSE".equals(attendee.params[""], ignoreCase = true),
                )
            }

            val organizer = properties.firstOrNull { it.name == "ORGANIZER" }
            // Only the first ORGANIZER line is read. When that line is missing, the email and name
            // both become empty strings rather than null.
            val organizerEmail = organizer?.value?.let { it.substringAfter("mailto:", it) }?.trim().orEmpty()
            val organizerName = organizer?.params?.get("")?.let(::unescape).orEmpty()

            // Alarm blocks are searched only inside the current event's body, so alarms never leak
            // between events.
            val alarmMatcher = Pattern.compile("BEGIN:VALARM([\\s\\S]*?)END:VALARM", Pattern.CASE_INSENSITIVE).matcher(body)
            val alarms = generateSequence { if (alarmMatcher.find()) alarmMatcher.toMatchResult() else null }.mapNotNull { alarmMatch ->
                val map = parseProperties(alarmMatch.group(1).orEmpty()).associate { it.name to it.value }
                val trigger = map["TRIGGER"].orEmpty().trim()
                // Trigger offset in minutes, tried as minutes, then hours, then days
                val minutes = Regex("", RegexOption.IGNORE_CASE).find(trigger)?.groupValues?.get(1)?.toIntOrNull()
                    ?: Regex("", RegexOption.IGNORE_CASE).find(trigger)?.groupValues?.get(1)?.toIntOrNull()?.times(60)
                    ?: Regex("", RegexOption.IGNORE_CASE).find(trigger)?.groupValues?.get(1)?.toIntOrNull()?.times(24 * 60)
                // An alarm whose trigger yields no minute count is dropped. ACTION defaults to
                // DISPLAY.
                minutes?.let { CalendarAlarmData(it, map["ACTION"] ?: "DISPLAY") }
            }.toList()

            // Property names are already uppercased, so this finds a CONFERENCE line. Failing
            // that, it mirrors toIcal by reusing a LOCATION that contains "/call/".
            val conference = first.entries.firstOrNull { it.key.startsWith("CONFERENCE") }?.value?.trim().orEmpty()
                .ifBlank { if (unescape(first["LOCATION"].orEmpty()).contains("/call/")) unescape(first["LOCATION"].orEmpty()) else "" }
            val attachments = properties.filter { it.name == "ATTACH" && it.value.isNotBlank() }.map {
                CalendarAttachmentData(
                    url = it.value.trim(),
                    fileName = unescape(it.params["FILENAME"].orEmpty()),
                    mimeType = it.params["FMTTYPE"].orEmpty(),
                )
            }

            // Blank fields get defaults: a placeholder summary, CONFIRMED status and PUBLIC class.
            // Categories are split on commas, and blank entries are removed.
            CalendarEventData(
                uid = uid,
                summary = unescape(first["SUMMARY"].orEmpty()).ifBlank { "(без названия)" },
                description = unescape(first["DESCRIPTION"].orEmpty()),
                location = unescape(first["LOCATION"].orEmpty()),
                startEpochMilli = start.toEpochMilli(),
                endEpochMilli = end.toEpochMilli(),
                allDay = allDay,
                rrule = first["RRULE"].orEmpty(),
                categories = first["CATEGORIES"]?.split(',')?.map { unescape(it.trim()) }?.filter { it.isNotBlank() }.orEmpty(),
                status = first["STATUS"]?.trim().orEmpty().ifBlank { "CONFIRMED" },
                classification = first["CLASS"]?.trim().orEmpty().ifBlank { "PUBLIC" },
                attendees = attendees,
                organizerEmail = organizerEmail,
                organizerName = organizerName,
                alarms = alarms,
                conferenceUri = conference,
                attachments = attachments,
            )
        }.toList()
    }

    /**
     * An unknown or malformed TZID is ignored and the system default zone is used instead. Any
     * parsing exception is caught by runCatching and turned into null.
     */
    fun parseDate(raw: String, tzid: String?): Instant? {
        val value = raw.trim()
        if (value.isBlank()) return null
        val zone = tzid?.let { runCatching { ZoneId.of(it) }.getOrNull() }
        return runCatching {
            when {
                value.contains('T') -> {
                    val utc = value.endsWith("", ignoreCase = true)
                    // Taking 15 characters keeps an 8-digit date, the 'T' and a 6-digit time,
                    // which cuts off fractional seconds or trailing text.
                    val normalized = value.trimEnd('Z', 'z').take(15)
                    val parsed = LocalDateTime.parse(normalized, DateTimeFormatter.ofPattern(""))
                    val targetZone = if (utc) ZoneOffset.UTC else zone ?: ZoneId.systemDefault()
                    parsed.atZone(targetZone).toInstant()
                }
                // A date-only value uses its first 8 characters and resolves to midnight in the
                // given zone or the default zone. Values shorter than 8 characters give null.
                value.length >= 8 -> LocalDate.parse(value.take(8), DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay(zone ?: ZoneId.systemDefault()).toInstant()
                else -> null
            }
        }.getOrNull()
    }

    /**
     * The name and parameter keys are uppercase, while parameter values have their surrounding
     * double quotes removed.
     */
    data class IcsProperty(val name: String, val params: Map<String, String>, val value: String)

    /**
     * The input is unfolded again, so the method also accepts raw text. Each line is split at its
     * first colon, which keeps values such as mailto:addresses intact.
     */
    fun parseProperties(text: String): List<IcsProperty> {
        val result = mutableListOf<IcsProperty>()
        unfold(text).lines().forEach { rawLine ->
            val line = rawLine.trim()
            val colon = line.indexOf(':')
            // Lines with no colon, or with nothing before the colon, are skipped.
            if (colon <= 0) return@forEach
            val left = line.substring(0, colon)
            val value = line.substring(colon + 1)
            val parts = left.split(';')
            val name = parts.first().uppercase()
            val params = linkedMapOf<String, String>()
            parts.drop(1).forEach { item ->
                val eq = item.indexOf('=')
                // Items without '=' or with an empty key are ignored. When a key repeats, the
                // later value overwrites the earlier one.
                if (eq > 0) params[item.substring(0, eq).uppercase()] = item.substring(eq + 1).trim('"')
            }
            result += IcsProperty(name, params, value)
        }
        return result
    }

    /**
     * Text without a backslash is returned unchanged. Otherwise each backslash and the character
     * after it become one character; for example, a\,b gives a,b and \n gives a newline. A lone
     * trailing backslash is kept.
     */
    fun unescape(value: String): String {
        if (!value.contains('\\')) return value
        val out = StringBuilder(value.length)
        var i = 0
        while (i < value.length) {
            val c = value[i]
            if (c == '\\' && i + 1 < value.length) {
                out.append(when (val n = value[i + 1]) {
                    'n', 'N' -> '\n'
                    ',' -> ','
                    ';' -> ';'
                    '\\' -> '\\'
                    else -> n
                })
                i += 2
            } else {
                out.append(c)
                i += 1
            }
        }
        return out.toString()
    }

    // Joins folded continuation lines (leading space or tab) onto the previous line
    fun unfold(value: String): String = value.replace("\r\n", "\n").replace('\r', '\n')
        .split('\n')
        .fold(StringBuilder()) { out, line ->
            if (line.startsWith(' ') || line.startsWith('\t')) {
                // Exactly one leading whitespace character is removed. A continuation line that
                // appears before any content is discarded.
                if (out.isNotEmpty()) out.append(line.drop(1))
            } else {
                if (out.isNotEmpty()) out.append('\n')
                out.append(line)
            }
            out
        }.toString()

    /**
     * Backslashes are doubled first, so the backslashes added before commas and semicolons are not
     * doubled again; for example, a,b becomes a\,b.
     */
    fun escape(value: String): String = value
        .replace("\\", "\\\\")
        .replace("\n", "")
        .replace(",", "\\,")
        .replace(";", "\\;")
}
