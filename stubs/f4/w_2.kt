package f4

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/** Compose ui LayoutCoordinates under its R8 name: l is parentLayoutCoordinates, w the packed positionInRoot. */
interface w_2 : LayoutCoordinates {
    fun l(): w_2? = parentLayoutCoordinates?.let { it as? w_2 ?: object : w_2, LayoutCoordinates by it {} }

    fun w(): Long {
        val position = positionInRoot()
        return (java.lang.Float.floatToRawIntBits(position.x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(position.y).toLong() and 0xFFFFFFFFL)
    }
}
