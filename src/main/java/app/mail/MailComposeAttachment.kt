/*
 * Holds one mail attachment, with an optional cloud path and size.
 */
package app.mail

data class MailComposeAttachment(
    val id: Int,
    val fileName: String,
    val mimeType: String,
    val type: StorageLocation,
    val cloudPath: String?,
    val size: Long?
)
