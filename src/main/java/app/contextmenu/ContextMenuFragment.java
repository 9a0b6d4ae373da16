package app.contextmenu;

import app.ui2.CallbackDispatcher;

import app.fragment.BaseComposeFragment;

import app.node.NodeOwner;

public final class ContextMenuFragment extends BaseComposeFragment implements NodeOwner {

    public CallbackDispatcher contextMenuState;

    @Override
    public final Object traverseKey() {
        // Same key that collectContextMenuFilters uses to find these nodes during traversal.
        return ContextMenuDefaults.KEY;
    }
}
