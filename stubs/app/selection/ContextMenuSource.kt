package app.selection

import app.geometry.PackedOffset

/** The text context menu's onPreShowContextMenu: told where the menu is about to open. */
fun interface ContextMenuSource {
    operator fun invoke(offset: PackedOffset)
}
