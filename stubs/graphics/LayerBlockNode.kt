@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier

/** Stand-in: Compose UI's internal BlockGraphicsLayerModifier (Modifier.graphicsLayer { }), as its placement reads it. */
class LayerBlockNode(private val real: Any) {
    val layerBlock: GraphicsLayerScope.() -> Unit get() = (real as BlockGraphicsLayerModifier).layerBlock
}
