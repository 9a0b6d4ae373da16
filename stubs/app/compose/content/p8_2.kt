package app.compose.content

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material 3 SwitchKt under its R8 name: a is Switch(checked, onCheckedChange, modifier, enabled, colors) in compiled form
 * (its mask follows the full list: thumbContent is bit 3, enabled 4, colors 5). */
object p8_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: n8?,
          composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            Switch(
                checked,
                onCheckedChange?.let { { value: Boolean -> it(value) } },
                if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                enabled = if (isDefault(defaults, 4)) true else enabled,
                colors = if (isDefault(defaults, 5) || colors == null) SwitchDefaults.colors() else colors.colors,
            )
        }
}
