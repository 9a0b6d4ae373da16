/*
 * Holds one calendar attendee, with role and RSVP defaulted when omitted.
 */
package app.account

data class CalendarAttendeeData(
    val email: String,
    val displayName: String,
    val partStat: String,
    val role: String = "REQ-PARTICIPANT",
    val rsvp: Boolean = true,
)
