package fm

import fn.a0_2
import okhttp3.MediaType.Companion.toMediaType
import kotlin.math.roundToInt

/** R8-merged static helpers: roundToInt, MediaType parsing, Size.center and Offset.round on packed values. */
object a_2 {
    @JvmStatic
    fun z(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun i(mediaType: String): a0_2 = a0_2(mediaType.toMediaType())

    /** Size.center: the packed Offset of half the packed size. */
    @JvmStatic
    fun m(size: Long): Long = n3.a_2.g(0.5f, size)

    /** Offset.round: the packed IntOffset. */
    @JvmStatic
    fun l(offset: Long): Long = n3.a_2.unpack(offset).let { (it.x.roundToInt().toLong() shl 32) or (it.y.roundToInt().toLong() and 0xFFFFFFFFL) }

    /** ImageReader.newInstance(width, height, format, maxImages) */
    @JvmStatic
    fun e(width: Int, height: Int, format: Int, maxImages: Int): android.media.ImageReader =
        android.media.ImageReader.newInstance(width, height, format, maxImages)
}
