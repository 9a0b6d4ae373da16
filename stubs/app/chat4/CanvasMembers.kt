package app.chat4

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp

/** Canvas.clipRect with the clip op's int value (0 Difference, 1 Intersect), as ChatStateHandler calls it on zg.y_2.l(). */
fun Canvas.m(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
