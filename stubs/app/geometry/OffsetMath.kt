package app.geometry

import androidx.compose.ui.geometry.Offset

/** Compose's Offset operators on packed offsets (x's float bits high, y's low) under an invented name. */
object OffsetMath {
    private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun pack(offset: Offset) = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun minus(a: Long, b: Long): Long = pack(unpack(a) - unpack(b))

    @JvmStatic
    fun plus(a: Long, b: Long): Long = pack(unpack(a) + unpack(b))

    @JvmStatic
    fun getDistance(packed: Long): Float = unpack(packed).getDistance()

    /** offset * factor */
    @JvmStatic
    fun scale(factor: Float, packed: Long): Long = pack(unpack(packed) * factor)

    /** offset / divisor */
    @JvmStatic
    fun divide(divisor: Float, packed: Long): Long = pack(unpack(packed) / divisor)
}
