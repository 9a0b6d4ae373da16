package app.geometry

import n3.a_2

/** Compose's Offset operators on packed offsets (x's float bits high, y's low) under an invented name; n3.a_2 packs them. */
object OffsetMath {
    @JvmStatic
    fun minus(a: Long, b: Long): Long = a_2.pack(a_2.unpack(a) - a_2.unpack(b))

    @JvmStatic
    fun plus(a: Long, b: Long): Long = a_2.e(a, b)

    @JvmStatic
    fun getDistance(packed: Long): Float = a_2.unpack(packed).getDistance()

    /** offset * factor */
    @JvmStatic
    fun scale(factor: Float, packed: Long): Long = a_2.g(factor, packed)

    /** offset / divisor */
    @JvmStatic
    fun divide(divisor: Float, packed: Long): Long = a_2.pack(a_2.unpack(packed) / divisor)
}
