package app.account

import java.time.LocalDate

/**
 * An event as the editor opens it (CalDavClient.loadEventDetails): its fields in the draft's terms,
 * whether it lasts whole days, and the properties the editor does not show, as a JSON array.
 */
class EventDetails(val event: Fields, val isAllDay: Boolean, val unsupportedPropertiesJson: String) {
    class Fields(
        val uid: String,
        val sourceHref: String,
        val summary: String,
        val description: String,
        val startDate: LocalDate,
        val startTime: String,
        val endTime: String,
        val location: String,
        val calendarHref: String
    )
}
