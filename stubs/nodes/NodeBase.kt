package nodes

import androidx.compose.ui.Modifier

/** A modifier node: Compose's Modifier.Node (isAttached, coroutineScope, onAttach/onDetach come from it). */
abstract class NodeBase : Modifier.Node()
