/*
 * Immutable value holding a calendar collection's href, name, optional color, ctag and events
 * flag.
 */
package app.account

data class DavCalendar(
    val href: String,
    val displayName: String,
    val color: String?,
    val ctag: String,
    val supportsEvents: Boolean
)
