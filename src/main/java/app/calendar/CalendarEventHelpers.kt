/*
 * Converts calendar data between the account layer and the screen and reads or writes recurrence
 * and description text. toEvent and toAttendeeInfo map between CalendarEventData or its attendees
 * and the screen's item types. setUidInDescription keeps a single uid marker line at the end of an
 * event's description. parseRRule turns RRULE text into a RecurrenceRule, and describeRecurrence
 * builds a Russian summary from that rule. The functions keep no state between them, so they can
 * be called in any order.
 */
@file:JvmName("CalendarEventsKt")
@file:JvmMultifileClass

package app.calendar

import android.content.Context
import app.account.CalendarAttendeeData
import app.account.CalendarEventData
import app.dispatch.DayLabelTransform
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

// The calendar screen's helpers (CalendarEventsKt), apart from the screen so they build while it waits.

fun hasCalendarPermissions(context: Context): Boolean {
    val readGranted = t5.c_2.a(context, "android.permission.READ_CALENDAR") == 0
    val writeGranted = t5.c_2.a(context, "android.permission.WRITE_CALENDAR") == 0
    // Both checks must return 0; if either one fails, the result is false.
    return readGranted && writeGranted
}

/**
 * The cast is unchecked, so a value that is not a CalendarUiState throws ClassCastException here
 * rather than at the caller.
 */
fun currentState(uiState: t2.u0_2<Any?>): CalendarUiState {
    return uiState.value as CalendarUiState
}

fun toEvent(
    eventData: CalendarEventData,
    colorHex: String,
    textColorHex: String,
    accountId: String
): CalendarEvent {
    val uid2 = eventData.uid
    val summary = eventData.summary
    val startEpochMilli = eventData.startEpochMilli
    val endEpochMilli = eventData.endEpochMilli
    val allDay = eventData.allDay
    val description = eventData.description
    val location = eventData.location
    val rrule = eventData.rrule
    val categories = eventData.categories
    val status = eventData.status
    val classification = eventData.classification
    val attendees = eventData.attendees
    val arrayList = ArrayList<CalendarAttendeeItem>(attendees.size)
    for (attendee in attendees) {
        arrayList.add(CalendarAttendeeItem(attendee.email, attendee.displayName, attendee.partStat))
    }
    val organizerEmail = eventData.organizerEmail
    val alarms = eventData.alarms
    val arrayList2 = ArrayList<CalendarReminderItem>(alarms.size)
    for (alarm in alarms) {
        arrayList2.add(CalendarReminderItem(alarm.minutesBefore, alarm.action))
    }
    val attachments = eventData.attachments
    // Attachment items are built in full here, but only their urls reach the event, so their file
    // names and MIME types are lost.
    val arrayList3 = ArrayList<CalendarAttachmentItem>(attachments.size)
    for (calendarAttachment in attachments) {
        arrayList3.add(CalendarAttachmentItem(calendarAttachment.fileName, calendarAttachment.url, calendarAttachment.mimeType))
    }
    // accountId comes from the parameter, not from eventData. Every event built here gets
    // CallState.PELROTRA and the three empty string fields whatever eventData holds.
    return CalendarEvent(uid2, accountId, "", summary, "", startEpochMilli, endEpochMilli, colorHex, textColorHex, allDay, description, location, rrule, categories, status, classification, arrayList, organizerEmail, "", arrayList2, arrayList3.map { it.url }, AccountType.PELROTRA)
}

fun setUidInDescription(description: String, uid: String?): String {
    val uidTag = "PELROTRA_UID:"
    // Drop any existing UID marker line, then append the new one when given.
    val lines = description.lines()
    val filtered = ArrayList<String>()
    val dummy = lines.iterator()
    while (dummy.hasNext()) {
        val line = dummy.next()
        // The match ignores case but not leading whitespace. "pelrotra_uid:1" is removed, while "
        // PELROTRA_UID:1" stays.
        if (!line.startsWith(uidTag, true)) {
            filtered.add(line)
        }
    }
    // trim drops the blank lines left at either end once the marker lines are removed.
    var result = filtered.joinToString("\n").trim()
    // A null or blank uid only strips markers: ("Notes\nPELROTRA_UID:old", null) → "Notes".
    // Repeating a call with the same uid gives the same text.
    if (uid != null && !uid.isBlank()) {
        val combined = listOf(result, uidTag + uid)
        val filteredCombined = ArrayList<String>()
        val dummy2 = combined.iterator()
        while (dummy2.hasNext()) {
            val line = dummy2.next()
            // Skipping blank entries keeps an empty description from producing a leading newline.
            // ("", "u1") → "PELROTRA_UID:u1", and ("Notes\nPELROTRA_UID:old", "new") →
            // "Notes\nPELROTRA_UID:new".
            if (!line.isBlank()) {
                filteredCombined.add(line)
            }
        }
        result = filteredCombined.joinToString("\n")
    }
    return result
}

/**
 * Example: "FREQ=WEEKLY;INTERVAL=2;BYDAY=FR,MO;COUNT=5" gives "Каждые 2 нед." plus " по " and the
 * MO then FR labels, plus ", 5 раз". Text that cannot be parsed gives "Не повторять".
 */
fun describeRecurrence(rrule: String): String {
    val rule = parseRRule(rrule) ?: return "Не повторять"
    val byDay = rule.byDays
    val freq = rule.freq
    val interval = rule.interval
    // parseRRule accepts only four frequencies, so the else branch covers YEARLY alone.
    val base = when (freq) {
        "DAILY" -> if (interval == 1) "Каждый день" else "Каждые $interval дн."
        "WEEKLY" -> if (interval == 1) "Каждую неделю" else "Каждые $interval нед."
        "MONTHLY" -> if (interval == 1) "Каждый месяц" else "Каждые $interval мес."
        else -> if (interval == 1) "Каждый год" else "Каждые $interval г."
    }
    val days = if (freq == "WEEKLY" && byDay.isNotEmpty()) {
        // Keep the days in week order rather than in the order they were listed.
        val orderedDays = ArrayList<String>()
        for (code in RecurrenceRule.DAY_CODES) {
            if (byDay.contains(code)) {
                orderedDays.add(code)
            }
        }
        " по " + orderedDays.joinToString(", ", transform = DayLabelTransform(26))
    } else ""
    val end = when (rule.endType) {
        RepeatEndType.NEVER -> ""
        // An UNTIL date is shown as day.month.year, for example " до 31.01.2025".
        RepeatEndType.UNTIL -> rule.untilDate?.let { " до " + it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) } ?: ""
        RepeatEndType.COUNT -> ", ${rule.count} раз"
    }
    return base + days + end
}

@Suppress("UNCHECKED_CAST")
fun weekdayLabels(): Map<String, String> {
    return RecurrenceRule.DAY_LABELS
}

fun parseRRule(rrule: String): RecurrenceRule? {
    if (rrule.isBlank()) return null

    // The "RRULE:" prefix is dropped only in upper case. Parts with no '=' or with an empty key
    // are skipped, and for a repeated key toMap keeps the last value.
    val params = rrule.trim()
        .let { if (it.startsWith("RRULE:")) it.substring(6) else it }
        .split(';')
        .mapNotNull { part ->
            val idx = part.indexOf('=')
            // Keys are upper-cased but values are not, so "freq=daily" is read; only FREQ and
            // BYDAY are upper-cased again later.
            if (idx > 0) Pair(part.substring(0, idx).uppercase(Locale.ROOT), part.substring(idx + 1)) else null
        }
        .toMap()

    val freq = params["FREQ"]?.uppercase(Locale.ROOT) ?: return null
    if (freq !in listOf("DAILY", "WEEKLY", "MONTHLY", "YEARLY")) return null

    // Only the first 8 characters are parsed. An UNTIL that fails to parse becomes null, so the
    // rule falls through to COUNT or NEVER.
    val until = params["UNTIL"]?.let {
        runCatching { LocalDate.parse(it.take(8), RecurrenceRule.ISO_DATE_FORMAT) }.getOrNull()
    }

    val count = params["COUNT"]?.toIntOrNull()

    // An INTERVAL of 0 or less is raised to 1, and a missing or non-numeric INTERVAL also becomes
    // 1.
    val interval = params["INTERVAL"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1

    // Each entry is trimmed and cut to two characters, so "mo " becomes "MO". Entries that are not
    // in DAY_CODES are dropped, and duplicates collapse in the set.
    val byDay = params["BYDAY"]
        ?.split(',')
        ?.map { it.trim().take(2).uppercase(Locale.ROOT) }
        ?.filter { it in RecurrenceRule.DAY_CODES }
        ?.toSet() ?: emptySet()

    return RecurrenceRule(
        freq,
        interval,
        byDay,
        when {
            // When both UNTIL and COUNT are present, UNTIL wins and COUNT only fills the count
            // field.
            until != null -> RepeatEndType.UNTIL
            count != null -> RepeatEndType.COUNT
            else -> RepeatEndType.NEVER
        },
        until,
        count ?: 10
    )
}

/**
 * "9:05" gives 09:05 on date. "24:00", "9" and "9:05:00" each give null, and "-1:00" is rejected
 * by the range check.
 */
fun toDateTimeOn(date: LocalDate, time: String): LocalDateTime? {
    val parts = time.trim().split(':')
    if (parts.size != 2) {
        return null
    }
    val h = parts[0].toIntOrNull() ?: return null
    val min = parts[1].toIntOrNull() ?: return null
    if (h !in 0..23 || min !in 0..59) {
        return null
    }
    return date.atTime(h, min)
}

fun toAttendeeInfo(attendee: CalendarAttendeeItem): CalendarAttendeeData {
    val email = attendee.email
    val displayName = attendee.displayName
    val role = attendee.partStat
    // The item's partStat goes in as the data's third argument, under the name role here.
    return CalendarAttendeeData(email, displayName, role)
}
