package s4

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

/** Compose ui-text TextRange(start, end) (packed) and TextStyle.resolveDefaults. */
object e0_2 {
    @JvmStatic fun b(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic fun h(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
