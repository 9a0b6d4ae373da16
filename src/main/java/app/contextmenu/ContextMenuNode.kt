package app.contextmenu

import app.node.ModifierNodeBase
import kotlinx.coroutines.CoroutineScope

/** A context-menu modifier node: reads composition locals and launches the menu in its [coroutineScope] while attached. */
abstract class ContextMenuNode : ModifierNodeBase(), locals.LocalNode {
    abstract val coroutineScope: CoroutineScope
}
