package app.base

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's padding modifier in compiled form: start, top, end, bottom in dp; a bit set in defaults (1 start, 2 top, 4 end, 8 bottom) leaves that side 0. */
object LayoutColumn {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Int, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
