/*
 * Immutable room record holding a token, display name and call URL.
 */
package app.calendar

data class CalendarTalkRoom(
    val token: String,
    val displayName: String,
    val callUrl: String
)
