@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h4

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireOwner

/**
 * Compose's NodeCoordinator (internal; nothing here makes one): u0 its measured size, Q0 a rect's offset in it,
 * o0 its layout node, and its draw block's fields (H0 canvas, G0 parent layer, K0 whether the last layer drawing
 * was skipped). M0 is the real class's companion, which callers read before its layer-commit callback (h4.d_2.e0).
 */
abstract class d1_2 {
    abstract val u0: Long

    abstract fun Q0(rect: n3.b_2, size: Long, offset: Long): Long

    abstract val o0: g0_2

    abstract var H0: Any?

    abstract var G0: Any?

    abstract var K0: Boolean

    companion object {
        @JvmField
        val M0: Any = androidx.compose.ui.node.NodeCoordinator.Companion
    }
}

/** The draw block's call into the coordinator's draw modifiers. */
typealias c1_2 = () -> Unit

/** requireOwner() of a layout node. */
object j0_2 {
    @JvmStatic
    fun a(node: g0_2): Any = (node.real as LayoutNode).requireOwner()
}
