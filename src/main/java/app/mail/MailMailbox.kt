/*
 * Immutable value for one mailbox of an account: its names, an optional special role, the unread
 * count and an inbox flag.
 */
package app.mail

data class MailMailbox(
    val id: Int,
    @JvmField val accountId: Int,
    val displayName: String,
    val name: String,
    val specialRole: String?,
    val unread: Int,
    val isInbox: Boolean,
)
