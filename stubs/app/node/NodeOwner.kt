package app.node

/** Compose UI's TraversableNode (stand-in): nodes found by traversal under the same key. */
interface NodeOwner {
    fun traverseKey(): Any
}
