/*
 * Wraps a ComposeLambda: f builds a ContextMenuHolder with a ContextMenuFragment attached to it,
 * and h only replaces the holder's menuState. Equality uses the identity of target.
 */
package app.contextmenu

import app.ui.compose2.ComposeLambda
import app.ui2.CallbackDispatcher
import h4.x0_2

internal class ListenerElement(
    val target: ComposeLambda,
) : x0_2<ContextMenuHolder>() {

    public override fun f(): ContextMenuHolder {
        // The dispatcher keeps a reference back to the holder, and the fragment calls into that
        // dispatcher, so the holder and the fragment refer to each other.
        return target.let {
            val holder = ContextMenuHolder()
            holder.menuState = it
            val dispatcher = CallbackDispatcher(10, holder)
            val contextMenuFragment = ContextMenuFragment().apply {
                this.contextMenuState = dispatcher
            }
            holder.delegate(contextMenuFragment)
            holder
        }
    }

    /**
     * The fragment and dispatcher created in f are kept; only the lambda is swapped.
     */
    public override fun h(node: ContextMenuHolder) {
        node.menuState = target
    }

    public override fun hashCode(): Int {
        return target.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        return this === other || other is ListenerElement && target === other.target
    }
}
