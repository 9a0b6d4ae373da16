package o3

import androidx.compose.ui.graphics.Canvas

/** Compose ui-graphics Canvas (the bridge step makes AndroidCanvas one); o(canvas, rect) is clipRect(rect). */
interface p_2 : Canvas {
    companion object {
        @JvmStatic fun o(canvas: Canvas, rect: n3.b_2) = canvas.clipRect(rect.a, rect.b, rect.c, rect.d)
    }
}
