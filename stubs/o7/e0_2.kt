package o7

/** media3 MimeTypes under its R8 name: g the track type of a MIME type, c a codec's MIME type, k is video, h is audio. */
object e0_2 {
    private val codecTypes = mapOf(
        "avc1" to "video/avc", "avc3" to "video/avc", "hev1" to "video/hevc", "hvc1" to "video/hevc",
        "vp08" to "video/x-vnd.on2.vp8", "vp8" to "video/x-vnd.on2.vp8", "vp09" to "video/x-vnd.on2.vp9",
        "vp9" to "video/x-vnd.on2.vp9", "av01" to "video/av01", "mp4a" to "audio/mp4a-latm", "ac-3" to "audio/ac3",
        "ec-3" to "audio/eac3", "opus" to "audio/opus", "flac" to "audio/flac", "vorbis" to "audio/vorbis",
    )

    /** 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    @JvmStatic
    fun g(mimeType: String?): Int = when {
        mimeType.isNullOrEmpty() -> -1
        h(mimeType) -> 1
        k(mimeType) -> 2
        mimeType.startsWith("text/") || mimeType == "application/x-subrip" || mimeType == "application/ttml+xml" -> 3
        mimeType.startsWith("image/") -> 4
        else -> -1
    }

    @JvmStatic
    fun c(codec: String): String? = codecTypes[codec.trim().substringBefore('.').lowercase()]

    @JvmStatic
    fun k(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    @JvmStatic
    fun h(mimeType: String?): Boolean = mimeType?.startsWith("audio/") == true
}
