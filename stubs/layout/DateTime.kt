package layout

/** Stand-in for Compose's LayoutNode as DispatchLambda reads it: owner, pending flag, state record and measure/layout passes. */
open class DateTime {
    @JvmField var owner: Any? = null
    @JvmField var pending = false
    @JvmField var state: Any? = null
    @JvmField val nodeState = NodeState()

    fun isPending() = pending

    fun stateHolder(): Any? = state

    /** Compose's LayoutNodeLayoutDelegate: measuring flag, measure pass and optional lookahead pass. */
    class NodeState {
        @JvmField var measuring = false
        @JvmField val measurePass = Pass()
        @JvmField var lookahead: Pass? = null
    }

    /** A measure/layout pass: its pending measure and layout. */
    class Pass {
        @JvmField var pendingMeasure = false
        @JvmField var pendingLayout = false
    }

    companion object {
        /** Marks the node for remeasure. */
        @JvmStatic
        fun invalidateMeasure(node: DateTime, force: Boolean, mask: Int) {
            node.nodeState.measurePass.pendingMeasure = true
        }

        /** Marks the node for relayout. */
        @JvmStatic
        fun invalidateLayout(node: DateTime, force: Boolean, mask: Int) {
            node.nodeState.measurePass.pendingLayout = true
        }
    }
}
