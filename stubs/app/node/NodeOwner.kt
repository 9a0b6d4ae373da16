package app.node

import androidx.compose.ui.node.TraversableNode

/** Compose UI's TraversableNode as compiled Java implements it: traverseKey() is the node's traverse key. */
interface NodeOwner : TraversableNode {
    fun traverseKey(): Any

    override val traverseKey: Any get() = traverseKey()
}
