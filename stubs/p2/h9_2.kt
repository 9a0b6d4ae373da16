package p2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutModifierNode

/** A Material 3 layout node whose size follows its pressed flag r0; h4.l.l re-measures it. */
abstract class h9_2 : Modifier.Node(), LayoutModifierNode {
    @JvmField var r0: Boolean = false
}
