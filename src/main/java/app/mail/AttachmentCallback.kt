/*
 * Turns a tapped attachment into a download request. The message detail supplies the message id,
 * the view model downloads it for the session, and an AttachmentSaver built with the matching
 * variant receives the result.
 */
package app.mail

import android.content.Context
import app.auth.AuthSession

private class AttachmentCallback(
    private val variant: Int,
    private val attachment: MailMessageDetail?,
    private val composer: MailViewModel,
    private val accountRef: AuthSession,
    private val context: Context,
) : (MailAttachment) -> Unit {
    override fun invoke(attachment: MailAttachment) {
        when (variant) {
            0 -> {
                // Variant 0 expects a loaded detail and throws if it is null; this.attachment is
                // the detail field, because the parameter shadows it.
                val messageId = this.attachment!!.messageId
                composer.downloadAttachment(
                    session = accountRef,
                    messageId = messageId,
                    attachment = attachment,
                    onResult =
                        AttachmentSaver(attachment, context, variant = 0),
                )
            }
            else -> {
                // Any other variant skips the download when no detail is present and gives the
                // saver variant 1.
                this.attachment?.let {
                    composer.downloadAttachment(
                        session = accountRef,
                        messageId = it.messageId,
                        attachment = attachment,
                        onResult = AttachmentSaver(attachment, context, variant = 1),
                    )
                }
            }
        }
    }
}
