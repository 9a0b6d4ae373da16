@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuVerticalPadding
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.MenuVerticalMargin
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Material 3 MenuKt under its R8 name: a MenuVerticalMargin and d DropdownMenuVerticalPadding (dp),
 * b the menu item's content (q_2's DropdownMenuItem with every argument given).
 */
object o4_2 {
    @JvmField val a: Float = MenuVerticalMargin.value

    @JvmField val d: Float = DropdownMenuVerticalPadding.value

    @JvmStatic
    fun b(text: Function2<*, *, *>, onClick: () -> Any?, modifier: Modifier, leadingIcon: Function2<*, *, *>?, enabled: Boolean,
          colors: MenuItemColors, contentPadding: PaddingValues, composer: Composer, changed: Int) =
        q_2.b(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, composer, changed, 0)
}
