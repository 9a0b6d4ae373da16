package k1

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

/** Compose foundation's indication node (internal): o0 is the interaction source it follows. Nothing in the build makes one. */
abstract class g0_2 : Modifier.Node(), DrawModifierNode {
    abstract val o0: InteractionSource
}
