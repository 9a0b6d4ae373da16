package app.avatar

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

// Compose ui-graphics GraphicsLayerScope (o3.i0_2) members under the R8 names this package's compiled lambdas
// (StateUpdateAction) call.

/** scaleX. */
fun GraphicsLayerScope.j(scale: Float) {
    scaleX = scale
}

/** scaleY. */
fun GraphicsLayerScope.l(scale: Float) {
    scaleY = scale
}

/** alpha. */
fun GraphicsLayerScope.d(alpha: Float) {
    this.alpha = alpha
}

/** transformOrigin, packed (pivot x bits high, pivot y bits low). */
fun GraphicsLayerScope.s(origin: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
}
