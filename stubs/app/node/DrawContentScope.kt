package app.node

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import paint.PaintWrapper

/** Compose UI's ContentDrawScope under an invented name: canvasScope is its CanvasDrawScope. */
class DrawContentScope(private val scope: ContentDrawScope, @JvmField val canvasScope: CanvasScope) {
    fun drawContent() = scope.drawContent()

    fun toPx(dp: Dp): Float = with(scope) { dp.toPx() }
}

/** Compose UI's CanvasDrawScope: size() packs width and height as float bits, strokePaint is its cached stroke paint. */
class CanvasScope(private val scope: ContentDrawScope) {
    @JvmField
    var strokePaint: PaintWrapper? = null

    val params: DrawParams get() = DrawParams(LineCanvas(scope.drawContext.canvas))

    fun size(): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    class DrawParams(@JvmField val canvas: LineCanvas)

    /** Canvas.drawLine with packed points (x in the upper 32 bits, y in the lower, as float bits). */
    class LineCanvas(private val canvas: Canvas) {
        fun drawLine(start: Long, end: Long, paint: PaintWrapper) = canvas.nativeCanvas.drawLine(
            Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt()),
            Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt()), paint.nativePaint,
        )
    }
}
