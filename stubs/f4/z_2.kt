package f4

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints

/**
 * Compose ui layout helpers under their R8 name: e is boundsInRoot (as an n3.b_2), f is boundsInWindow (clipped to the window),
 * k is Modifier.layout, m is Modifier.onGloballyPositioned.
 */
object z_2 {
    @JvmStatic
    fun e(coordinates: LayoutCoordinates): n3.b_2 = n3.b_2(coordinates.boundsInRoot())

    @JvmStatic
    fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow()

    @JvmStatic
    fun k(modifier: Modifier, measure: Function3<Any?, Any?, Any?, Any?>): Modifier =
        modifier.layout { measurable: Measurable, constraints: Constraints ->
            measure.invoke(this, measurable, constraints) as MeasureResult
        }

    @JvmStatic
    fun m(modifier: Modifier, onGloballyPositioned: (Any?) -> Any?): Modifier =
        modifier.onGloballyPositioned { coordinates: LayoutCoordinates -> onGloballyPositioned(coordinates) }
}
