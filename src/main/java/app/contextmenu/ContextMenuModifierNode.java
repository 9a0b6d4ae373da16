/*
 * Modifier node that records where it was placed and hands pointer input to
 * ContextMenuPointerHandler kind 0, which calls this node's tryShowContextMenu.
 * ContextMenuPositionProvider later reads the placed NodeState from anchorState, so placement must
 * happen before a menu is positioned.
 */
package app.contextmenu;

import ui.input.PointerInputHandlers;

import app.node.ModifierNodeBase;
import app.node.NodeMarker;
import app.node.NodeState;
import app.node.OwnerMarker;

import app.selection.ContextMenuSource;

import app.state.EmptyComposerKey;
import app.state.MutableValue;

public final class ContextMenuModifierNode extends ModifierNodeBase implements NodeMarker, OwnerMarker {
    public final MutableValue anchorState;
    public ContextMenuSource contextMenuData;

    public ContextMenuModifierNode(ContextMenuSource contextMenuSource) {
        this.contextMenuData = contextMenuSource;
        EmptyComposerKey emptyComposerKey = EmptyComposerKey.DEFAULT;
        // Null until onPlaced runs; the position provider throws while it is still null.
        this.anchorState = new MutableValue(null, emptyComposerKey);
        delegate(PointerInputHandlers.create(new ContextMenuPointerHandler(0, this)));
    }

    @Override
    public final void onPlaced(NodeState nodeState) {
        this.anchorState.setValue(nodeState);
    }

    /** The onPreShowContextMenu callback, read and set by its Kotlin callers as contextMenuState. */
    public final ContextMenuSource getContextMenuState() {
        return this.contextMenuData;
    }

    /**
     * Swaps the source in place without rebuilding the node.
     */
    public final void setContextMenuState(ContextMenuSource contextMenuSource) {
        this.contextMenuData = contextMenuSource;
    }
}
