package app.compose

import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

/** Compose's OnSizeChangedNode (Modifier.onSizeChanged) under the name app.compose gives it: [observer] gets each new size; [offset] is the last size, packed. */
class SortColumn : Node(), LayoutAwareModifierNode {
    lateinit var observer: dm.c_2
    var offset: Long = 0L

    override fun onRemeasured(size: IntSize) {
        val packed = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
        if (packed != offset) {
            observer.invoke(size)
            offset = packed
        }
    }
}
