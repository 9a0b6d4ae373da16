package font

/** Compose's geometry Offset under a readable name: x as float bits in the high 32 bits, y in the low 32. */
class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        /** Offset plus: x and y added one by one. */
        @JvmStatic
        fun plus(a: Long, b: Long): Long {
            val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
