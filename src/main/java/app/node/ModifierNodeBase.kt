package app.node

import nodes.NodeBase

/** A modifier node told when it is attached and detached. */
abstract class ModifierNodeBase : NodeBase() {
    override fun onAttach() {}

    override fun onDetach() {}

    /** The nodes this one hands its work on to (Compose's DelegatingNode). */
    @JvmField
    val delegates = ArrayList<Any>()

    fun <T : Any> delegate(node: T): T {
        delegates.add(node)
        return node
    }
}
