package app.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import locals.LocalNode

/**
 * Compose's GlobalPositionAwareModifierNode (stand-in): told each time the node is placed. It also
 * reads composition locals (CompositionLocalConsumerModifierNode).
 */
interface OwnerMarker : LocalNode, CompositionLocalConsumerModifierNode {
    fun onPlaced(nodeState: NodeState)

    @Suppress("UNCHECKED_CAST")
    override fun currentValueOf(local: Any): Any? = (this as CompositionLocalConsumerModifierNode).currentValueOf(local as CompositionLocal<Any?>)
}
