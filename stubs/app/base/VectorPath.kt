package app.base

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathBuilder (the arity argument of its compiled constructor is unused). */
class VectorPath(@Suppress("UNUSED_PARAMETER") arity: Int) {
    private val builder = PathBuilder()
    val nodes: List<PathNode> get() = builder.nodes

    /**
     * Unlike Compose's PathBuilder, whose path methods return the builder for chaining, these
     * return nothing, so calls cannot be chained.
     */
    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { builder.horizontalLineTo(x) }
    fun verticalLineToRelative(dy: Float) { builder.verticalLineToRelative(dy) }
    fun close() { builder.close() }
}
