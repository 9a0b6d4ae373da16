@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j6

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Foundation's ContextMenuPopupPositionProvider under its R8 name, handing on to the real one: the menu's
 * position in the anchor comes from a lambda giving a packed IntOffset; f places the popup there, moved to
 * stay inside the window.
 */
class d_2(@JvmField val localPosition: Function0<*>) {
    private val provider = ContextMenuPopupPositionProvider({ IntOffset(localPosition() as Long) })

    fun f(anchorBounds: e5.k, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long =
        provider.calculatePosition(
            IntRect(anchorBounds.a, anchorBounds.b, anchorBounds.c, anchorBounds.d), IntSize(windowSize),
            LayoutDirection.entries[layoutDirection.ordinal], IntSize(popupContentSize),
        ).packedValue
}
