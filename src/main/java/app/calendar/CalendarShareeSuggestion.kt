/*
 * Immutable sharee candidate; principal is a JVM field, isGroup marks groups.
 */
package app.calendar

data class CalendarShareeSuggestion(
    val label: String,
    @JvmField val principal: String,
    val isGroup: Boolean
)
