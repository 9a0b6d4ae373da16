package app.calendar

import java.time.LocalDate

/**
 * Defaults give a 10:00–11:00 event on the day each draft is built (LocalDate.now() runs on every
 * construction), with endDate null and a single reminder of 15.
 */
data class CalendarEventDraft(
    val title: String = "",
    val date: LocalDate = LocalDate.now(),
    val endDate: LocalDate? = null,
    val startTime: String = "10:00",
    val endTime: String = "11:00",
    val allDay: Boolean = false,
    val description: String = "",
    val location: String = "",
    val calendarHref: String = "",
    val repeat: RepeatOption = RepeatOption.NONE,
    val recurrence: String = "",
    val categories: String = "",
    val status: EventStatus = EventStatus.CONFIRMED,
    val classification: Visibility = Visibility.PUBLIC,
    val attendees: List<CalendarAttendeeItem> = emptyList(),
    val attendeeQuery: String = "",
    val reminders: List<Int> = listOf(15),
    val addTalkRoom: Boolean = false,
    val talkRoomUrl: String = "",
    val attachments: List<String> = emptyList(),
    // The edited event: its uid, its href on the server and the properties the editor does not show.
    val originalUid: String = "",
    val sourceHref: String = "",
    val id: String = "",
    val unsupportedPropertiesJson: String = "",
    // The saved event's URL on the server.
    val detailUrl: String = ""
)
