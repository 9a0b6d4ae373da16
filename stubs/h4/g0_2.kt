@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h4

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireLayoutNode

/** Compose's LayoutNode (internal; held untyped) as the code reads it: G0 = its node chain, X = its semantics id, I() = isPlaced, z0 = its density, v() = its parent. */
class g0_2(@JvmField val real: Any) {
    fun I(): Boolean = (real as LayoutNode).isPlaced
    val G0: NodeChainView get() = NodeChainView((real as LayoutNode).nodes)
    val X: Int get() = (real as LayoutNode).semanticsId
    val z0: androidx.compose.ui.unit.Density get() = (real as LayoutNode).density

    /** The parent layout node, null at the root. */
    fun v(): g0_2? = (real as LayoutNode).parent?.let { g0_2(it) }
}

/** requireLayoutNode() of a modifier node. */
fun layoutNodeOf(node: Any): g0_2 = g0_2((node as DelegatableNode).requireLayoutNode())

/** Compose's NodeChain: Z = the inner coordinator, g0 its head node, f0 its tail node. */
class NodeChainView(@JvmField val real: Any) {
    val Z: s_2 get() = s_2((real as NodeChain).innerCoordinator)
    val g0: Modifier.Node get() = (real as NodeChain).head
    val f0: Modifier.Node get() = (real as NodeChain).tail
}

/** A Modifier.Node as a coordinator's tail: n0 = isAttached. */
class NodeView(@JvmField val real: Modifier.Node) {
    val n0: Boolean get() = real.isAttached
}

/** Compose's NodeCoordinator: R0 = its tail node, S = localToRoot (offsets packed as float bits, x high). */
class s_2(@JvmField val real: Any) {
    val R0: NodeView get() = NodeView((real as NodeCoordinator).tail)

    fun S(relative: Long): Long = (real as NodeCoordinator).localToRoot(Offset(relative)).packedValue
}
