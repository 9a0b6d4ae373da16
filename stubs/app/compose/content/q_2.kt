package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Material 3 DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding) in compiled form,
 * its default mask laid out over the full parameter list (trailingIcon 4, interactionSource 8).
 */
object q_2 {
    @JvmStatic
    fun b(text: Function2<*, *, *>, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Function2<*, *, *>?, enabled: Boolean,
          colors: MenuItemColors?, contentPadding: PaddingValues?, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            // trailingIcon is always null and interactionSource always keeps the library default,
            // and changed is ignored.
            DropdownMenuItem(
                slot(text)!!,
                { onClick() },
                if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 3)) null else slot(leadingIcon),
                null,
                if (isDefault(defaults, 5)) true else enabled,
                if (isDefault(defaults, 6) || colors == null) MenuDefaults.itemColors() else colors,
                if (isDefault(defaults, 7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
}
