package o7

import androidx.media3.common.MimeTypes

/** media3 MimeTypes under its R8 name: g the track type of a MIME type, c a codec's MIME type, k is video, h is audio. */
object e0_2 {
    @JvmStatic
    fun g(mimeType: String?): Int = MimeTypes.getTrackType(mimeType)

    @JvmStatic
    fun c(codec: String): String? = MimeTypes.getMediaMimeType(codec)

    @JvmStatic
    fun k(mimeType: String?): Boolean = MimeTypes.isVideo(mimeType)

    @JvmStatic
    fun h(mimeType: String?): Boolean = MimeTypes.isAudio(mimeType)
}
