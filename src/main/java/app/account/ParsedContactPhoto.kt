/*
 * Holds a contact photo as Base64 text plus its MIME type.
 */
package app.account

internal data class ParsedContactPhoto(
    val base64: String,
    val mimeType: String,
)
