package t3

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** Compose's Painter under its R8 name: draws the painter it wraps (painterResource's). */
class b_2(private val painter: Painter) : Painter() {
    override val intrinsicSize get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
