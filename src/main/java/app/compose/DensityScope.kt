package app.compose

/** The screen density a layout measures in. */
interface DensityScope {
    /** [offset] (a packed Offset) in [source]'s space, as a position in this layout (LayoutCoordinates.localPositionOf). */
    fun positionOf(source: DensityScope, offset: Long): Long
}
