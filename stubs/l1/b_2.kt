@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Compose foundation 1.9's context-menu item row (ContextMenuItem, internal there) under its R8 name: a the instance; colors the code's c_2. */
class b_2 private constructor() {
    @Composable
    internal fun c(label: String, enabled: Boolean, colors: c_2, leadingIcon: (@Composable (Color) -> Unit)?, onClick: () -> Unit) =
        ContextMenuItem(label, enabled, colors as ContextMenuColors, Modifier, leadingIcon, onClick)

    companion object {
        @JvmField
        val a = b_2()
    }
}
