package app.node

import locals.LocalNode

/**
 * Compose's GlobalPositionAwareModifierNode (stand-in): told each time the node is placed. It also
 * reads composition locals (CompositionLocalConsumerModifierNode); the stand-in node is in no
 * composition, so no local is provided.
 */
interface OwnerMarker : LocalNode {
    fun onPlaced(nodeState: NodeState)

    override fun currentValueOf(local: Any): Any? = null
}
