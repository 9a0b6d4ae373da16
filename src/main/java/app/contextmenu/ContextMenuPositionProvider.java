/*
 * Position source that anchors a context menu at a fixed offset from a ContextMenuModifierNode. It
 * reads the node's placed anchor on each call and collects menu items from the node's subtree.
 */
package app.contextmenu;

import app.compose.DensityScope;
import app.view.CompareUtil;

import app.errors.IllegalEnumException;

import app.position.PositionSource;

import app.geometry.FileInfo;

import app.log.AppLog;

import text.contextmenu.TextContextMenuData;

public final class ContextMenuPositionProvider implements PositionSource {
    public final ContextMenuModifierNode node;
    public final long offset;

    public ContextMenuPositionProvider(ContextMenuModifierNode contextMenuModifierNode, long j) {
        this.node = contextMenuModifierNode;
        this.offset = j;
    }

    @Override
    public final TextContextMenuData menuData() {
        return ContextMenuKt.collectContextMenuFilters(this.node);
    }

    @Override
    public final FileInfo bounds(DensityScope density) {
        // Bounds are derived from the current position, with 0L as the second argument to rectOf.
        return CompareUtil.rectOf(position(density), 0L);
    }

    @Override
    public final long position(DensityScope density) {
        DensityScope density2 = (DensityScope) this.node.anchorState.getValue();
        if (density2 != null) {
            // The offset is resolved relative to the placed anchor through the caller's
            // positionOf.
            return density.positionOf(density2, this.offset);
        }
        // Only reached before onPlaced has stored a NodeState.
        AppLog.report("Tried to open context menu before the anchor was placed.");
        throw new IllegalEnumException(13);
    }
}
