package ye

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** Merged top-level functions: I is foundation's visibleBounds, j the Material back arrow icon. */
object a_2 {
    /** The part of [coordinates] visible in the window, in its own coordinate space. */
    @JvmStatic
    fun I(coordinates: LayoutCoordinates): n3.b_2 {
        val window = coordinates.boundsInWindow()
        return n3.b_2(Rect(coordinates.windowToLocal(window.topLeft), coordinates.windowToLocal(window.bottomRight)))
    }

    @JvmStatic
    fun j(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
