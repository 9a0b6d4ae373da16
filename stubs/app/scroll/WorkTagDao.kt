package app.scroll

import androidx.compose.foundation.gestures.Orientation

/**
 * Compose foundation's ScrollingLogic (internal there) under the name the code uses: the two pieces a
 * scroll by semantics needs. A packed Offset keeps x in its high 32 bits and y in its low 32 bits.
 */
class WorkTagDao(@JvmField val orientation: Orientation, @JvmField val reverseDirection: Boolean) {

    /** The offset's component along the scroll axis (ScrollingLogic's Offset.toFloat()). */
    fun toFloatDelta(offset: Long): Float =
        Float.fromBits((if (orientation == Orientation.Horizontal) offset shr 32 else offset and 0xffffffffL).toInt())

    /** A reversed scrollable moves against the delta (ScrollingLogic.reverseIfNeeded). */
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value
}
