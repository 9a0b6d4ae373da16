package f2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** Foundation's text context menu data provider (Compose 1.8): data() is the menu's current data, position where it opens. */
interface d_2 {
    fun data(): b2.c_2

    fun position(destinationCoordinates: LayoutCoordinates): Offset
}
