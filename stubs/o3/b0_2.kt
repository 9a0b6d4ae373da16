@file:JvmName("b0_2")

package o3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose ui-graphics LinearGradient (a Brush). */
typealias b0_2 = Brush

/** Brush.linearGradient(colors, start, end) from packed offsets; colors are r_2 boxes or Colors. */
fun b0_2(start: Long, end: Long, colors: List<*>): Brush =
    Brush.linearGradient(colors.map { if (it is r_2) Color(it.a.toULong()) else it as Color }, n3.a_2.unpack(start), n3.a_2.unpack(end))
