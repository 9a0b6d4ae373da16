/*
 * Holds one trashed entry, with its deletion time as text and calendar URI.
 */
package app.calendar

data class CalendarTrashItem(
    val uid: String,
    val href: String,
    val etag: String,
    val summary: String,
    val deletedAt: String,
    val calendarUri: String
)
