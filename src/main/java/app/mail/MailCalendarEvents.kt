package app.mail

import app.account.CalDavClient
import app.account.CalendarEventData
import app.account.ICalendar
import app.auth.AuthSession
import app.calendar.CalendarViewModel
import java.time.LocalDate
import java.time.ZoneId

/**
 * Puts an event made from a message (CalendarEventHandler) into the calendar at calHref, or the
 * account's default calendar when calHref is blank. No date means today; times are "H:mm".
 */
fun AuthSession.submitCalendarEvent(title: String, date: LocalDate?, start: String, end: String, allDay: Boolean, description: String, calHref: String) {
    val day = date ?: LocalDate.now()
    val zone = ZoneId.systemDefault()
    val from = if (allDay) day.atStartOfDay(zone) else (CalendarViewModel.combineDateTime(day, start) ?: error("bad start $start")).atZone(zone)
    val to = if (allDay) day.plusDays(1).atStartOfDay(zone) else (CalendarViewModel.combineDateTime(day, end) ?: error("bad end $end")).atZone(zone)
    val event = CalendarEventData(ICalendar.newUid(), title.trim(), description, "", from.toInstant().toEpochMilli(), to.toInstant().toEpochMilli(), allDay)
    val calendar = calHref.ifBlank { CalDavClient.loadCalendars(this).defaultCalendar.href }
    CalDavClient.putEvent(CalDavClient.clientFor(this), calendar.trimEnd('/') + "/" + event.uid + ".ics", null, ICalendar.toIcal(event))
}
