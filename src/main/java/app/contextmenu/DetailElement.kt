/*
 * Wraps a single ContextMenuSource: f builds a new ContextMenuModifierNode from it, and h writes
 * it into an existing node's contextMenuState. Two elements are equal only when they hold the same
 * instance.
 */
package app.contextmenu

import app.selection.ContextMenuSource as Tab
import h4.x0_2

internal class DetailElement(
    val target: Tab,
) : x0_2<ContextMenuModifierNode>() {
    public override fun f(): ContextMenuModifierNode {
        return ContextMenuModifierNode(target)
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is DetailElement && target === other.target
    }

    public override fun h(node: ContextMenuModifierNode) {
        node.contextMenuState = target
    }
}
