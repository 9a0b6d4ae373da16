package app.calendar

/**
 * Defaults: not a subscription, and color is null.
 */
data class CalendarBookItem(
    @JvmField val href: String,
    val displayName: String,
    val visible: Boolean,
    val isSubscription: Boolean = false,
    val color: String? = null,
    // A card calendar: the drawer lists it under "Карточки", without the settings button.
    val mine: Boolean = false,
    // The default calendar for new events.
    val isDefault: Boolean = false,
    // False for calendars shared read-only or subscribed: no events can be created in them.
    val writable: Boolean = true
) {
    /** Calendars are told apart by their href. */
    val id: String get() = href
}
