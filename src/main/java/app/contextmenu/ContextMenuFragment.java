/*
 * Modifier node holding a CallbackDispatcher, found by traversal under ContextMenuDefaults.KEY,
 * the same key that collectContextMenuFilters walks.
 */
package app.contextmenu;

import app.ui2.CallbackDispatcher;

import app.node.ModifierNodeBase;

import app.node.NodeOwner;

public final class ContextMenuFragment extends ModifierNodeBase implements NodeOwner {

    public CallbackDispatcher contextMenuState;

    @Override
    public final Object traverseKey() {
        return ContextMenuDefaults.KEY;
    }
}
