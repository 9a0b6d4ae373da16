package app.selection

/** Told of a context menu's new position. */
fun interface ContextMenuAnchor : (Any?) -> Any?

/** Provides a context menu's target. */
fun interface ContextMenuFilter : (Any?) -> Any?

/** Maps a density scope to a context menu's bounds (an app.geometry.FileInfo, or null). */
fun interface ContextMenuOptions : (Any?) -> Any?
