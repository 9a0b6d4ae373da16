package nodes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A modifier node (Compose's Modifier.Node, stand-in): whether it is attached to a layout. */
abstract class NodeBase {
    @JvmField
    var isAttached = false

    /** Modifier.Node's coroutineScope, made on first use on the main thread. */
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()) }
}
