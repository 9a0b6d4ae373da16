package layout

import modifiers.ChainNode
import vectors.GrowableArray

// Compose ui's LayoutNode internals, stand-ins with the members the code reads (the library's are
// internal): a node's layout phase, pending work, modifier chain and children.

/** Compose's LayoutNode.LayoutState. */
enum class LayoutPhase { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/** Compose's LayoutNode. */
open class UiNode {
    @JvmField var positionCallbacks = 0
    @JvmField val layoutDelegate = Delegate()
    @JvmField var deactivated = false
    @JvmField var placed = false
    @JvmField var pendingLayout = false
    @JvmField var pendingMeasure = false
    @JvmField var positionDispatchPending = false
    @JvmField val nodeChain = Chain()
    @JvmField val childNodes = GrowableArray(arrayOfNulls<UiNode>(16))

    fun hasPendingLayout() = pendingLayout

    fun hasPendingMeasure() = pendingMeasure

    fun isPlaced() = placed

    fun children(): GrowableArray<UiNode> = childNodes

    /** Compose's LayoutNodeLayoutDelegate: the node's phase. */
    class Delegate {
        @JvmField var phase = LayoutPhase.Idle
    }

    /** Compose's NodeChain: its head node. */
    class Chain {
        @JvmField var head: ChainNode? = null
    }
}

/** Compose's GlobalPositionAwareModifierNode. */
interface PositionAwareNode {
    fun onPositioned(coordinates: Any?)
}

/** Compose's DelegatingNode: the first of its delegates. */
open class DelegateHolderNode : ChainNode() {
    @JvmField var delegate: ChainNode? = null
}

/** Compose's node lookups (requireCoordinator, MutableVector.pop). */
object NodeLookups {
    /** The coordinator the node of [kind] is placed by. */
    @JvmStatic
    fun requireCoordinator(node: ChainNode, kind: Int): Any = node.coordinator ?: error("Could not find coordinator")

    /** Takes the last node off [stack], or null when there is none. */
    @JvmStatic
    fun popOrNull(stack: GrowableArray<ChainNode>?): ChainNode? =
        if (stack == null || stack.size == 0) null else stack.removeLast()
}
