package app.compose.unit

/** Compose's Int.sp in its packed form (type sp in the high word, the float's bits in the low one), as p2.e9_2 reads it. */
object TextUnits {
    fun intToPackedLong(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
