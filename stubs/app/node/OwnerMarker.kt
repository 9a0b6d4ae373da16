package app.node

/** Compose's GlobalPositionAwareModifierNode (stand-in): told each time the node is placed. */
interface OwnerMarker {
    fun onPlaced(nodeState: NodeState)
}
