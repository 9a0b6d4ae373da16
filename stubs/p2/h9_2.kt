package p2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutModifierNode

/** A Material 3 layout node whose size follows its pressed flag r0 (presses from o0); h4.l.l re-measures it. */
abstract class h9_2 : Modifier.Node(), LayoutModifierNode {
    @JvmField var r0: Boolean = false
    abstract val o0: InteractionSource
}
