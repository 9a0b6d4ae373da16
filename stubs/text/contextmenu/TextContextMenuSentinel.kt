package text.contextmenu

/** foundation's TextContextMenuSeparator (Compose 1.8): the separator entry of a text context menu. */
object TextContextMenuSentinel
