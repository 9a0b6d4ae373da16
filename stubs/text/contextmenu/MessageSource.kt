package text.contextmenu

/** Foundation's TextContextMenuSession (b2.g_2) under a readable name: close() dismisses the menu. */
typealias MessageSource = b2.g_2
