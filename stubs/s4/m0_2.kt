package s4

/** Compose ui-text TextRange, boxed: a is the packed value (start in the high word, end in the low word). */
class m0_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is m0_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "TextRange(${f(a)}, ${e(a)})"

    companion object {
        /** TextRange.Zero. */
        @JvmField val b: Long = 0L

        /** Equality of two packed ranges. */
        @JvmStatic fun b(first: Long, second: Long): Boolean = first == second
        /** collapsed. */
        @JvmStatic fun c(range: Long): Boolean = f(range) == e(range)
        /** end. */
        @JvmStatic fun e(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
        /** start. */
        @JvmStatic fun f(range: Long): Int = (range shr 32).toInt()
    }
}
