package mediautil

/** media3's Util, under an invented name. */
object MediaUtil {
    /** The value, held to min..max. */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}

/** media3's ParsableByteArray (a stand-in: nothing reads it, see extractor.CaptionReader). */
class ParsableBytes
