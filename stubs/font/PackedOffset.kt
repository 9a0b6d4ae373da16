package font

/** Compose's geometry Offset under a readable name: x as float bits in the high 32 bits, y in the low 32. */
class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        /** Offset plus: x and y added one by one. */
        @JvmStatic
        fun plus(a: Long, b: Long): Long = n3.a_2.e(a, b)
    }
}
