/*
 * Immutable value for one sharee: principal, display name and a writable flag.
 */
package app.account

data class DavSharee(
    val principal: String,
    val displayName: String,
    val writable: Boolean
)
