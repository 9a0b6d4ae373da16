package app.talk

/** Parsed file attachment. */
data class ParsedAttachment(val fileId: String?, val fileName: String?, val mimeType: String?, val link: String?)
