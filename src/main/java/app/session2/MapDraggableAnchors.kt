/*
 * Holds anchor keys mapped to float positions and answers nearest-anchor queries over that map. An
 * empty map or a missing key gives NaN or null, and two instances are equal when their maps are
 * equal.
 */
package app.session2

class MapDraggableAnchors<T>(
    val anchors: Map<T, Float>
) {
    fun minAnchorPosition(): Float = anchors.values.minOrNull() ?: Float.NaN

    fun closestAnchor(offset: Float): T? =
        anchors.minByOrNull { Math.abs(offset - it.value) }?.key

    fun closestAnchorInDirection(offset: Float, forward: Boolean): T? =
        anchors
            .minByOrNull { (_, position) ->
                val distance = if (forward) (position - offset) else (offset - position)

                // Anchors behind the offset in the chosen direction score infinity. If every
                // anchor is behind, the first one in map order is still returned.
                if (distance < 0f) Float.POSITIVE_INFINITY else distance
            }?.key

    fun positionOf(target: T): Float = anchors[target] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
