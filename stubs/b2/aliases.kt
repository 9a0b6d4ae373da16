package b2

/** Foundation's TextContextMenuData (Compose 1.8): the first commit's text.contextmenu.TextContextMenuData. */
typealias c_2 = text.contextmenu.TextContextMenuData

/** Foundation's text context menu session (Compose 1.8): closing it dismisses the menu. */
typealias g_2 = values.ResourceHandle
