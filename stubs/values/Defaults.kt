package values

import text.contextmenu.TextContextMenuData

/** Default values: EMPTY is the empty context menu data. */
object Defaults {
    @JvmField
    val EMPTY: TextContextMenuData = TextContextMenuData.EMPTY
}

/** A held resource; [close] lets it go. */
fun interface ResourceHandle {
    fun close()
}
