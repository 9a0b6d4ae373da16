/*
 * Carries four collaborators used to build a ContextMenuAreaNode; h moves an existing node over to
 * a new owner and replaces its other three references. Equality requires all four to be the same
 * instances, and the hash combines their hashes.
 */
package app.contextmenu

import app.selection.ContextMenuAnchor as PositionProvider
import app.selection.ContextMenuOptions as StateCallback
import app.selection.ContextMenuFilter as StateHolder
import app.support.ResultCallback
import h4.x0_2

internal class StateElement(
    val owner: ResultCallback,
    val provider: PositionProvider,
    val holder: StateHolder,
    val callback: StateCallback,
) : x0_2<ContextMenuAreaNode>() {
    public override fun f(): ContextMenuAreaNode {
        return ContextMenuAreaNode(owner, provider, holder, callback)
    }

    public override fun h(node: ContextMenuAreaNode) {
        // Detaches the previous owner before linking the new one; when the owner is unchanged, the
        // next two lines restore the link.
        node.pointerState.owner = null
        node.pointerState = owner
        owner.owner = node

        // The owner's state reflects the node's attachment only at the moment h runs.
        owner.state = when (node.isAttached) {
            true -> AttachState.Attached; else -> AttachState.Detached
        }

        node.positionListener = provider
        node.contentProvider = holder
        node.mapper = callback
    }

    /**
     * Uses a 31-multiplier hash, so equal elements, which share the same four instances, always
     * hash the same.
     */
    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + holder.hashCode()
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is StateElement
                && owner === other.owner
                && provider === other.provider
                && holder === other.holder
                && callback === other.callback)
    }
}
