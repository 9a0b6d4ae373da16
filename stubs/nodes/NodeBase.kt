package nodes

/** A modifier node (Compose's Modifier.Node, stand-in): whether it is attached to a layout. */
abstract class NodeBase {
    @JvmField
    var isAttached = false
}
