package p2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/** Compose ui LayoutCoordinates.positionInRoot(), packed. */
object aa_2 {
    @JvmStatic fun q(coordinates: LayoutCoordinates): Long = coordinates.positionInRoot().let {
        (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
