package app.drag

/** A drag movement as a packed offset (x in the upper 32 bits, y in the lower, as float bits); plus adds two. */
class DragDelta(@JvmField val offset: Long) {
    @JvmField
    var consumed = false

    fun plus(other: DragDelta): DragDelta {
        val x = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((other.offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt()) + Float.fromBits(other.offset.toInt())
        return DragDelta((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}

/** Compose foundation's drag orientation: project takes the offset's x (horizontal) or y (vertical); orient flips reversed drags. */
class DragAxis(private val vertical: Boolean, private val reversed: Boolean) {
    fun project(offset: Long): Float = Float.fromBits(if (vertical) offset.toInt() else (offset shr 32).toInt())

    fun orient(value: Float): Float = if (reversed) -value else value
}

/** Compose foundation's drag delta check: a delta of exactly 0 is no movement. */
object DeltaChecks {
    @JvmStatic
    fun isZero(delta: Float): Boolean = delta == 0f
}
