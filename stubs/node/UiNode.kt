package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntSize
import graphics.LayerScope
import locals.LocalNode
import modifier.ModifierNode
import semantics.SemanticsReceiver

/** Stand-ins for Compose UI's internal layout-node types (LayoutNode, NodeChain, NodeCoordinator, ...). */
class UiNode(val nodes: Chain) {
    var modifier: Modifier = Modifier
        private set

    fun updateModifier(modifier: Modifier) {
        this.modifier = modifier
    }

    /** The modifier node chain from head to tail. */
    class Chain(val head: ModifierNode, val tail: TailNode)
}

class TailNode : ModifierNode()

/** A node that delegates to a chain of inner nodes (DelegatingNode). */
open class DelegatingHolder : ModifierNode() {
    var firstDelegate: ModifierNode? = null
}

/** A semantics node (SemanticsModifierNode). */
interface Draw {
    val clearsDescendants: Boolean
    val mergesDescendants: Boolean

    fun applySemantics(receiver: SemanticsReceiver)
}

/** A layer's coordinator: the last shape and clip it gave the layer, and the view that draws its outline. */
class Coordinator(val owner: android.view.View, private val tail: TailNode) {
    var lastShape: Shape? = null
    var lastClip = false
    var layerParamsSet = false
    var size: IntSize = IntSize.Zero

    fun tailNode(): TailNode = tail

    companion object {
        val sharedLayerScope = LayerScope(Density(1f))
    }
}

object NodeUtils {
    fun pop(stack: collections.Bag?): ModifierNode? = stack?.removeLast() as ModifierNode?

    fun readLocal(node: LocalNode, local: Any): Any? = node.currentValueOf(local)
}
