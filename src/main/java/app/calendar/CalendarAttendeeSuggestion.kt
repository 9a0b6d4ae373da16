package app.calendar

/** Предложение участника (ATTENDEE). */
data class CalendarAttendeeSuggestion(
    val name: String,
    val email: String,
    val type: String
)
