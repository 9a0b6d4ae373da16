package layout

import java.util.TreeSet

/**
 * Stand-in for Compose UI's internal LayoutNode as its depth-sorted set sees it: whether it is
 * attached, and its depth in the tree.
 */
interface Node {
    fun isAttached(): Boolean

    val depth: Int
}

/** Compose UI's DepthSortedSet storage: nodes ordered by depth. */
typealias NodeSet = TreeSet<Node>

/** Compose UI's DepthSortedSet comparator: shallower nodes first, ties broken by identity hash. */
class DepthComparator : Comparator<Node> {
    override fun compare(a: Node, b: Node): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }

    companion object {
        @JvmField
        val INSTANCE = DepthComparator()
    }
}
