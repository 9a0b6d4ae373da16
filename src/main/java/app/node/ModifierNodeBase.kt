package app.node

import nodes.NodeBase

/** A modifier node told when it is attached and detached. */
abstract class ModifierNodeBase : NodeBase() {
    open fun onAttach() {}

    open fun onDetach() {}
}
