package modifiers

/** Compose's Modifier.Node (stand-in): its kind bits, the kinds below it, the next node and its coordinator. */
open class ChainNode {
    @JvmField var kinds = 0
    @JvmField var aggregateKinds = 0
    @JvmField var child: ChainNode? = null
    @JvmField var coordinator: Any? = null
}
