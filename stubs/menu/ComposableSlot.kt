package menu

import nodes.NodeBase
import values.Defaults

/**
 * Compose's context menu lookup over an attached node's descendants (stand-in: the nodes here keep
 * no tree, so no provider is found and the empty menu data is the value).
 */
object ComposableSlot {
    @JvmStatic
    fun findValue(node: NodeBase): Any? = Defaults.EMPTY
}
