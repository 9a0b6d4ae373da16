package modifier

/** Stand-in for Compose UI's Modifier.Node: kind bits and its links in the node chain. */
open class ModifierNode {
    var kindSet = 0
    var aggregateChildKindSet = 0
    var parent: ModifierNode? = null
    var child: ModifierNode? = null
    var isAttached = false
}
