package j3

/**
 * Compose UI's content-capture manager (R8 name); members are added as their callers need them.
 * c = currentSemanticsNodes (by node id): this stand-in is attached to no view, so it has none.
 */
open class d_2 {
    open fun c(): SemanticsNodes = SemanticsNodes(emptyMap<Int, p4.t_2>())
}

/** The node-id map currentSemanticsNodes returns: b = get. */
class SemanticsNodes(private val nodes: Map<Int, p4.t_2>) {
    fun b(id: Int): p4.t_2? = nodes[id]
}
