package o3

/** Compose ui-graphics Path. */
typealias h_2 = androidx.compose.ui.graphics.Path

/** Compose ui-graphics Brush. */
typealias n_2 = androidx.compose.ui.graphics.Brush

/** Compose ui-graphics Outline.Generic (its path is f, see k1's DrawCalls). */
typealias d0_2 = androidx.compose.ui.graphics.Outline.Generic

/** Compose's Path() factory (AndroidPath). */
object j_2 {
    @JvmStatic fun a(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()
}

/** Path.fillType = PathFillType, as its int value (1 EvenOdd, 0 NonZero). */
fun androidx.compose.ui.graphics.Path.h(fillType: Int) {
    this.fillType = if (fillType == 1) androidx.compose.ui.graphics.PathFillType.EvenOdd else androidx.compose.ui.graphics.PathFillType.NonZero
}

/** Path.addRect(rect) with its default direction. */
fun androidx.compose.ui.graphics.Path.Companion.b(path: androidx.compose.ui.graphics.Path, rect: n3.b_2) =
    path.addRect(androidx.compose.ui.geometry.Rect(rect.a, rect.b, rect.c, rect.d))

/** Path.addRoundRect(roundRect) with its default direction. */
fun androidx.compose.ui.graphics.Path.Companion.c(path: androidx.compose.ui.graphics.Path, roundRect: androidx.compose.ui.geometry.RoundRect) =
    path.addRoundRect(roundRect)
