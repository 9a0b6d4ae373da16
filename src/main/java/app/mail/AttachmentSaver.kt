/*
 * Handles the result of an attachment download: on success it writes the bytes to a cache file and
 * opens it, and on failure it shows a short toast with the error message.
 */
package app.mail

import android.content.Context
import android.widget.Toast
import app.files.BrowserScreens
import java.io.File

class AttachmentSaver(val attachment: app.mail.MailAttachment, val context: Context, val variant: Int) : (Result<ByteArray>) -> Unit {
    // Both variants save and open the attachment the same way.
    override fun invoke(result: Result<ByteArray>) {
        val bytes = result.getOrNull()
        if (bytes != null) {
            // Each character other than a letter, digit, dot, underscore or hyphen becomes an
            // underscore, so "a b/c.pdf" is saved as "mail_a_b_c.pdf".
            val safeName = attachment.fileName.replace(Regex("[^a-zA-Z0-9._-]"), "_")
            val tmp = File(context.cacheDir, "mail_$safeName")
            tmp.writeBytes(bytes)
            BrowserScreens.openFile(context, tmp, attachment.mime)
        }
        // A failure whose exception has no message falls back to a fixed text.
        result.exceptionOrNull()?.let { Toast.makeText(context, it.message ?: "Ошибка загрузки", Toast.LENGTH_SHORT).show() }
    }
}
