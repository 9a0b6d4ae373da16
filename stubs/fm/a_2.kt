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
    fun m(size: Long): Long = pack(x(size) / 2f, y(size) / 2f)

    /** Offset.round: the packed IntOffset. */
    @JvmStatic
    fun l(offset: Long): Long = (x(offset).roundToInt().toLong() shl 32) or (y(offset).roundToInt().toLong() and 0xFFFFFFFFL)

    private fun x(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    private fun y(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())

    private fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

    /** ImageReader.newInstance(width, height, format, maxImages) */
    @JvmStatic
    fun e(width: Int, height: Int, format: Int, maxImages: Int): android.media.ImageReader =
        android.media.ImageReader.newInstance(width, height, format, maxImages)
}
