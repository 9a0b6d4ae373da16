/*
 * Modifier node that links a ResultCallback to itself while attached and acts as the position
 * source for a context menu. Attach and detach change the callback's state and owner, menu data
 * comes from a derived state set up at construction, and bounds come from the mapper while
 * attached, falling back to the last good value otherwise.
 */
package app.contextmenu;

import app.compose.DensityScope;
import app.core.ActionDispatcher;
import app.support.ResultCallback;

import app.position.PositionSource;

import app.node.ModifierNodeBase;
import app.node.NodeMarker;

import app.selection.ContextMenuAnchor;
import app.selection.ContextMenuFilter;
import app.selection.ContextMenuOptions;

import app.geometry.FileInfo;

import app.scope.TouchHandler;

import app.state.ComposeHelpers;
import androidx.compose.runtime.State;

import text.contextmenu.TextContextMenuData;

public final class ContextMenuAreaNode extends ModifierNodeBase implements NodeMarker, PositionSource {
    public FileInfo cachedBounds;
    public TouchHandler touchHandler;
    public ResultCallback pointerState;
    public ContextMenuAnchor positionListener;
    public ContextMenuFilter contentProvider;
    public ContextMenuOptions mapper;
    public final State lazySource;

    public ContextMenuAreaNode(ResultCallback resultCallback, ContextMenuAnchor function1, ContextMenuFilter function12, ContextMenuOptions function13) {
        this.pointerState = resultCallback;
        this.positionListener = function1;
        this.contentProvider = function12;
        this.mapper = function13;
        // menuData reads this value on each call; it is built from ActionDispatcher kind 18 bound
        // to this node.
        this.lazySource = ComposeHelpers.derivedState(new ActionDispatcher(18, this));
        // Starts at FileInfo.ZERO so bounds has a value to return before the first successful
        // mapping.
        this.cachedBounds = FileInfo.ZERO;
    }

    @Override
    public final void onAttach() {
        ResultCallback contextMenuState = this.pointerState;
        contextMenuState.state = AttachState.Attached;
        contextMenuState.owner = this;
    }

    @Override
    public final void onDetach() {
        ResultCallback contextMenuState = this.pointerState;
        contextMenuState.state = AttachState.Detached;
        // Clearing owner drops the callback's reference to this node once it is detached.
        contextMenuState.owner = null;
    }

    @Override
    public final TextContextMenuData menuData() {
        return (TextContextMenuData) this.lazySource.getValue();
    }

    @Override
    public final FileInfo bounds(DensityScope density) {
        if (!this.isAttached()) {
            return this.cachedBounds;
        }
        // A null result keeps the previous cached bounds instead of replacing them.
        FileInfo info = (FileInfo) this.mapper.invoke(density);
        if (info != null) {
            this.cachedBounds = info;
            return info;
        }
        return this.cachedBounds;
    }

    @Override
    public final long position(DensityScope density) {
        return bounds(density).topLeft();
    }
}
