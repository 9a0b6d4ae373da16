/*
 * Holds one attendee's email, display name and participation-status text as immutable values.
 */
package app.calendar

data class CalendarAttendeeItem(
    val email: String,
    val displayName: String,
    val partStat: String
)
