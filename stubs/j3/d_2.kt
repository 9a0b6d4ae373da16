package j3

import kotlinx.coroutines.channels.Channel

/**
 * Compose UI's content-capture manager (R8 name); members are added as their callers need them.
 * c = currentSemanticsNodes (by node id): this stand-in is attached to no view, so it has none.
 * j(id, node) buffers a node that appeared and h0 asks for a bounds update (app.compose.ComposeStateLambda kind 3):
 * with no capture session nothing is buffered, and the request only waits in the channel.
 */
open class d_2 {
    open fun c(): SemanticsNodes = SemanticsNodes(emptyMap<Int, p4.t_2>())

    open fun j(id: Int, node: p4.s_2) {}

    @JvmField val h0 = Signal()
}

/** The node-id map currentSemanticsNodes returns: b = get. */
class SemanticsNodes(private val nodes: Map<Int, p4.t_2>) {
    fun b(id: Int): p4.t_2? = nodes[id]
}

/** The manager's bounds-update channel: k is trySend. */
class Signal {
    private val channel = Channel<Unit>(1)

    fun k(value: Unit): Any = channel.trySend(value)
}
