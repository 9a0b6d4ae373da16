/*
 * Holds one calendar attachment: its file name, URL and MIME type.
 */
package app.calendar

internal data class CalendarAttachmentItem(
    val fileName: String,
    val url: String,
    val mimeType: String,
)
