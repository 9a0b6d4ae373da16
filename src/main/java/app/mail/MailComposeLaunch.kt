/*
 * Carries everything needed to open the composer for one account: connection credentials and
 * server settings, the account identity, and optional prefilled fields. The defaults describe a
 * blank new message that is sent immediately.
 */
package app.mail

data class MailComposeLaunch(
    val username: String,
    val password: String,
    val serverUrl: String,
    val trustAllCerts: Boolean,
    val accountId: Int,
    val accountEmail: String,
    val accountName: String?,
    val mailboxId: Int?,
    val mode: ComposeMode = ComposeMode.NEW,
    val initialTo: String = "",
    val initialCc: String = "",
    val initialSubject: String = "",
    val initialBodyHtml: String = "",
    val showCcBcc: Boolean = false,
    val initialSendPreset: SendPreset = SendPreset.NOW,
    val initialCustomSendAtEpochSeconds: Long? = null,
)
