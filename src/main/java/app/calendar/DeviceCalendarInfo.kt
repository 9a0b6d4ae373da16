/*
 * Immutable device calendar entry: numeric id, display name and account name.
 */
package app.calendar

data class DeviceCalendarInfo(
    @JvmField val id: Long,
    val displayName: String,
    val accountName: String
)
