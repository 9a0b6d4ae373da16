package app.calendar

/**
 * Defaults: not a subscription, and color is null.
 */
data class CalendarBookItem(
    @JvmField val href: String,
    val displayName: String,
    val visible: Boolean,
    val isSubscription: Boolean = false,
    val color: String? = null
)
