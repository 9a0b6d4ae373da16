/*
 * Links server uid, href and etag to device event and calendar ids.
 */
package app.calendar

data class CalendarSyncMapping(
    val ncUid: String,
    val ncHref: String,
    val ncEtag: String,
    val deviceEventId: Long,
    val deviceCalendarId: Long
)
