package app.units

/** Compose's Velocity read from its packed Long (x in the high 32 bits, y in the low). */
object VelocityValues {
    @JvmStatic
    fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** Velocity's toString. */
    @JvmStatic
    fun describe(packed: Long): String = "(${getX(packed)}, ${getY(packed)}) px/sec"
}
