package graphics

/** A boxed Color (Compose UI graphics): packedValue is the packed color. */
class Color2(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is Color2 && other.packedValue == packedValue

    override fun hashCode() = packedValue.hashCode()

    override fun toString() = "Color2($packedValue)"

    companion object {
        /** Color.Black, the plain text colour, packed. */
        @JvmField
        val textColor: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

        /** Color.equals-impl0: equality of two packed colors. */
        @JvmStatic
        fun equalsPacked(first: Long, second: Long): Boolean = first == second
    }
}
