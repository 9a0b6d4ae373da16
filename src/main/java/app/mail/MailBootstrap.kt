package app.mail

import app.compose.ui.AccountSettings

/**
 * selectedFolder is nullable, so a bootstrap may arrive with no folder chosen.
 */
data class MailBootstrap(
    val accounts: List<AccountSettings>,
    val mailboxes: List<MailFolderEntry>,
    val folders: List<MailFolderEntry>,
    val selectedFolder: MailFolderEntry?,
)
