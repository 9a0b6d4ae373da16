package app.media

/** Track types by MIME type: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
object MimeTypeHelper {
    @JvmStatic
    fun trackTypeOf(mimeType: String?): Int = when {
        mimeType == null -> -1
        mimeType.startsWith("audio/") -> 1
        mimeType.startsWith("video/") -> 2
        mimeType.startsWith("text/") -> 3
        isImage(mimeType) -> 4
        else -> -1
    }

    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true
}
