/*
 * Holds one calendar event with its server href and etag and its times in epoch milliseconds;
 * CalendarEvent names the same type.
 */
package app.calendar

/**
 * status and classification are plain strings here, unlike the enums in CalendarEventDraft, and
 * startLabel is a separate text beside startEpochMilli.
 */
data class CalendarEventItem(
    val uid: String,
    val href: String,
    val etag: String,
    val summary: String,
    val startLabel: String,
    val startEpochMilli: Long,
    val endEpochMilli: Long,
    val calendarName: String,
    val calendarHref: String,
    val allDay: Boolean,
    val description: String,
    val location: String,
    val rrule: String,
    val categories: List<String>,
    val status: String,
    val classification: String,
    val attendees: List<CalendarAttendeeItem>,
    val organizerEmail: String,
    val talkRoomUrl: String,
    val alarms: List<CalendarReminderItem>,
    val attachments: List<String>,
    val source: AccountType
)

/** The calendar screens call the event CalendarEvent. */
typealias CalendarEvent = CalendarEventItem
