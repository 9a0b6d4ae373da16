/*
 * Immutable pairing of a suggested location's display name and address.
 */
package app.calendar

data class CalendarLocationSuggestion(
    val name: String,
    val address: String
)
