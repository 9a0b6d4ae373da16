/*
 * Immutable reminder: a minute offset paired with an action string.
 */
package app.calendar

data class CalendarReminderItem(val minutesBefore: Int, val action: String)
