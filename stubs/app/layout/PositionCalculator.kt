package app.layout

/** Compose's PositionCalculator (internal to Compose UI) under an invented name; offsets are packed Longs. */
interface PositionCalculator {
    fun screenToLocal(positionOnScreen: Long): Long

    fun localToScreen(localPosition: Long): Long
}
