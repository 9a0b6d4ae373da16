package q1

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/** The group placement that Arrangement.spacedBy(space, alignment) gives: alignment.align(0, room, direction). */
class b_2(private val alignment: Alignment.Horizontal, private val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(room: Int, layoutDirection: LayoutDirection): Int = alignment.align(0, room, layoutDirection)
}
