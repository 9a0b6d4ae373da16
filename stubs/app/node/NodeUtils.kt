package app.node

import app.layout.NodeSettings
import ui.input.PointerInputScopeImpl

/** Compose's node helpers: requireLayoutNode, read for its view configuration. */
object NodeUtils {
    /** The layout node's settings a pointer-input node reads. */
    class LayoutNodeInfo(@JvmField val configuration: NodeSettings)

    @JvmStatic
    fun layoutNodeOf(scope: PointerInputScopeImpl): LayoutNodeInfo = LayoutNodeInfo(NodeSettings(scope.viewConfiguration))
}
