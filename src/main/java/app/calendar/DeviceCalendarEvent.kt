/*
 * Immutable device event snapshot with epoch-millisecond times; only ncUid may be null.
 */
package app.calendar

data class DeviceCalendarEvent(
    val eventId: Long,
    val calendarId: Long,
    val title: String,
    val description: String,
    val startEpochMilli: Long,
    val endEpochMilli: Long,
    val allDay: Boolean,
    val lastModifiedEpochMilli: Long,
    val ncUid: String?
)
