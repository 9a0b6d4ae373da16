package menu

import app.contextmenu.ContextMenuKt
import app.node.NodeHost
import nodes.NodeBase

/** Compose's text context menu data lookup over an attached node's ancestors: the first commit's collector (ContextMenuKt), over Compose's traversal. */
object ComposableSlot {
    @JvmStatic
    fun findValue(node: NodeBase): Any? = ContextMenuKt.collectContextMenuFilters(node as NodeHost)
}
