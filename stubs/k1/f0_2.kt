package k1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** Compose foundation's clickable node (internal): M0 is its long-click action. Nothing in the build makes one. */
abstract class f0_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField var M0: dm.a_2? = null
}
