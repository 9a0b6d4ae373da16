/*
 * Calls the library's DropdownMenuItem, taking each argument whose mask bit is clear and the
 * library default otherwise; unlike the library, it always keeps the default content padding and
 * interaction source, and it drops the changed flags.
 */
package p2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material3 DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors) as compiled calls pass it (mask bits in that order). */
object q_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        text: Any, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Function2<Composer, Int, Any?>?,
        enabled: Boolean, trailingIcon: Function2<Composer, Int, Any?>?, colors: MenuItemColors?, composer: Composer, changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            if (given(6) && colors != null) {
                DropdownMenuItem(
                    text = text as @Composable () -> Unit, onClick = { onClick() },
                    modifier = if (given(2) && modifier != null) modifier else Modifier,
                    leadingIcon = if (given(3)) leadingIcon as (@Composable () -> Unit)? else null,
                    trailingIcon = if (given(4)) trailingIcon as (@Composable () -> Unit)? else null,
                    enabled = if (given(5)) enabled else true,
                    colors = colors,
                )
            } else {
                DropdownMenuItem(
                    text = text as @Composable () -> Unit, onClick = { onClick() },
                    modifier = if (given(2) && modifier != null) modifier else Modifier,
                    leadingIcon = if (given(3)) leadingIcon as (@Composable () -> Unit)? else null,
                    trailingIcon = if (given(4)) trailingIcon as (@Composable () -> Unit)? else null,
                    enabled = if (given(5)) enabled else true,
                )
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
