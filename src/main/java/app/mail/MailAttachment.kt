/*
 * Immutable attachment metadata value; the content id and download URL may be null.
 */
package app.mail

data class MailAttachment(
    val id: String,
    val fileName: String,
    val mime: String,
    val size: Long,
    val cid: String?,
    val downloadUrl: String?
)
