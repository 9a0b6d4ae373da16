package app.node

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.traverseAncestors
import app.layout.NodeSettings
import ui.input.PointerInputScopeImpl

/** Compose's node helpers: requireLayoutNode (read for its view configuration) and traverseAncestors. */
object NodeUtils {
    /** The layout node's settings a pointer-input node reads. */
    class LayoutNodeInfo(@JvmField val configuration: NodeSettings)

    @JvmStatic
    fun layoutNodeOf(scope: PointerInputScopeImpl): LayoutNodeInfo = LayoutNodeInfo(NodeSettings(scope.viewConfiguration))

    /** DelegatableNode.traverseAncestors: [visit] each ancestor under [key] until it returns false. */
    @JvmStatic
    fun traverse(host: DelegatableNode, key: Any?, visit: (Any?) -> Any?) = host.traverseAncestors(key) { visit(it) as Boolean }
}
