package units

/** Compose's TextUnitType compared by its packed value (0 unspecified, 1 shl 32 sp, 2 shl 32 em). */
object TextUnitType {
    @JvmStatic
    fun isSame(type: Long, other: Long): Boolean = type == other
}

/** Compose's TextUnit read from its packed value: the type bits and the float value. */
object TextUnitUtils {
    @JvmStatic
    fun type(packedValue: Long): Long = packedValue and 0xFF00000000L

    @JvmStatic
    fun value(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
}
