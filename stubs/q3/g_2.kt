package q3

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose ui-graphics Fill: a is the Fill draw style. */
object g_2 {
    @JvmField val a: DrawStyle = Fill
}
