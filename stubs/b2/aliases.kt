package b2

/** Foundation's TextContextMenuData (Compose 1.8) under its R8 name: the first commit's text.contextmenu.TextContextMenuData implements it. */
interface c_2

/** Foundation's text context menu session (Compose 1.8): closing it dismisses the menu. */
fun interface g_2 : values.ResourceHandle
