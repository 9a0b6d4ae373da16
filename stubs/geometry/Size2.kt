package geometry

/** A boxed Size (Compose UI geometry): packedValue holds the width and height float bits. */
class Size2(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is Size2 && other.packedValue == packedValue

    override fun hashCode() = packedValue.hashCode()

    override fun toString() = "Size2($packedValue)"

    companion object {
        /** Size.equals-impl0: equality of two packed sizes. */
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second

        /** Size.isEmpty: width or height at most zero. */
        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean =
            java.lang.Float.intBitsToFloat((packedValue shr 32).toInt()) <= 0f ||
                java.lang.Float.intBitsToFloat(packedValue.toInt()) <= 0f
    }
}
