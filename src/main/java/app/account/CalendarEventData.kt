/*
 * Holds one calendar event: required identity, text and time fields, plus optional recurrence,
 * status, people, alarms, conference link and attachments, which default to empty.
 */
package app.account

data class CalendarEventData(
    val uid: String,
    val summary: String,
    val description: String,
    val location: String,
    val startEpochMilli: Long,
    val endEpochMilli: Long,
    val allDay: Boolean,
    val rrule: String = "",
    val categories: List<String> = emptyList(),
    val status: String = "CONFIRMED",
    val classification: String = "PUBLIC",
    val attendees: List<CalendarAttendeeData> = emptyList(),
    val organizerEmail: String = "",
    val organizerName: String = "",
    val alarms: List<CalendarAlarmData> = emptyList(),
    val conferenceUri: String = "",
    val attachments: List<CalendarAttachmentData> = emptyList(),
)
