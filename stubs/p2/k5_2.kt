package p2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

/**
 * Material 3's modal bottom sheet predictive-back scales (private there) under their R8 name: e the width scale,
 * f the height one, for a back gesture [progress] from 0 to 1 (the sheet shrinks by up to 48 dp across, 24 dp down).
 */
object k5_2 {
    @JvmStatic
    fun e(scope: GraphicsLayerScope, progress: Float): Float = scale(scope.size.width, with(scope) { 48.dp.toPx() }, progress)

    @JvmStatic
    fun f(scope: GraphicsLayerScope, progress: Float): Float = scale(scope.size.height, with(scope) { 24.dp.toPx() }, progress)

    private fun scale(extent: Float, maxShrink: Float, progress: Float): Float =
        if (extent.isNaN() || extent == 0f) 1f else 1f - lerp(0f, minOf(maxShrink, extent), progress) / extent
}
