/*
 * Holds an account's id, address, display name and the optional ids of its special mailboxes.
 */
package app.mail

data class MailAccount(
    val id: Int,
    val email: String,
    val name: String,
    val draftsMailboxId: Int?,
    val sentMailboxId: Int?,
    val trashMailboxId: Int?,
    val archiveMailboxId: Int?,
    val junkMailboxId: Int?,
    val snoozeMailboxId: Int?
)
