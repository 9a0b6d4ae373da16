package b2

/** Foundation's TextContextMenuData (Compose 1.8) under its R8 name: the first commit's text.contextmenu.TextContextMenuData implements it. */
interface c_2

/** Foundation's TextContextMenuSession under its R8 name: closing it dismisses the menu (the real sessions are g_2s, build/bridge.txt). */
fun interface g_2 : androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession, values.ResourceHandle {
    override fun close()
}
