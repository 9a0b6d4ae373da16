package o7

/**
 * media3 Format under its R8 name: n the sample MIME type, q the initialization data, d the
 * language, b the label, f the role flags, j the bitrate, F the channel count, u/v the width and
 * height, k the codecs, G the sample rate (-1 where unknown).
 */
open class p_2 @JvmOverloads constructor(
    @JvmField val n: String?,
    @JvmField val q: List<ByteArray>,
    @JvmField val d: String = "",
    @JvmField val b: String = "",
    @JvmField val f: Int = 0,
    @JvmField val j: Int = -1,
    @JvmField val F: Int = -1,
    @JvmField val u: Int = -1,
    @JvmField val v: Int = -1,
    @JvmField val k: String? = null,
    @JvmField val G: Int = -1,
)
