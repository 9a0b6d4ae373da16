/*
 * Immutable pair of an alarm's minutesBefore offset and its action string.
 */
package app.account

data class CalendarAlarmData(
    val minutesBefore: Int,
    val action: String
)
