@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.compose.foundation.contextmenu.ContextMenuSpec

/**
 * Foundation's ContextMenuSpec (the context menu's dimensions, in dp) under its R8 name: j is an item icon's
 * size, l the vertical padding around a separator, k_2 a separator's height.
 */
object e_2 {
    @JvmField val j = ContextMenuSpec.IconSize.value
    @JvmField val l = ContextMenuSpec.DividerVerticalPadding.value
    @JvmField val k_2 = ContextMenuSpec.DividerHeight.value
}
