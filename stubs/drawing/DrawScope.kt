package drawing

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's CanvasDrawScope, whose drawParams are internal to Compose: a small copy holding the
 * parameters it draws with ([DrawParams]).
 */
class DrawScope {
    @JvmField
    val drawParams: DrawParams = DrawParams()

    /** CanvasDrawScope.DrawParams: the density, layout direction, canvas and packed size drawn with. */
    class DrawParams {
        @JvmField
        var density: Density = Density(1f, 1f)

        @JvmField
        var layoutDirection: LayoutDirection = LayoutDirection.Ltr

        /** Draws into a bitmap-less platform canvas until a real one is set. */
        @JvmField
        var canvas: Canvas = androidx.compose.ui.graphics.Canvas(android.graphics.Canvas())

        /** The packed geometry Size (Size.Zero is 0). */
        @JvmField
        var size: Long = 0L
    }
}
