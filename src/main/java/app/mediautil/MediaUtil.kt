package app.mediautil

object MediaUtil {
    /** The name of a track type (see app.media.MimeTypeHelper) for log lines. */
    @JvmStatic
    fun trackTypeName(trackType: Int): String = when (trackType) {
        -1 -> "unknown"
        1 -> "audio"
        2 -> "video"
        3 -> "text"
        4 -> "image"
        else -> "?"
    }
}
