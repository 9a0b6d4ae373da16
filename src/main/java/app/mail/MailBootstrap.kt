/*
 * Holds the initial mail data; identities and initialFolder only return mailboxes and
 * selectedFolder under other names.
 */
package app.mail


data class MailBootstrap(
    val accounts: List<MailAccount>,
    val mailboxes: List<MailMailbox>,
    val folders: List<MailFolderEntry>,
    val selectedFolder: MailFolderEntry?,
) {
    val identities: List<MailMailbox> get() = mailboxes
    val initialFolder: MailFolderEntry? get() = selectedFolder
}
