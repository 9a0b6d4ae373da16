/*
 * Immutable value holding an attachment's url, file name and MIME type.
 */
package app.account

data class CalendarAttachmentData(
    val url: String,
    val fileName: String,
    val mimeType: String
)
