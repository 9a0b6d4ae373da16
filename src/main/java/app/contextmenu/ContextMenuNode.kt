package app.contextmenu

/** The context-menu node ActionDispatcher kind 7 (tryShowContextMenu) runs on. */
typealias ContextMenuNode = ContextMenuModifierNode
