package app.compose.content

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material 3 RadioButtonKt under its R8 name: a is RadioButton(selected, onClick, modifier, enabled, colors) in compiled form. */
object x6_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            // Any colors value that is not a w6_2 gets RadioButtonDefaults.colors(), and changed
            // is ignored.
            RadioButton(
                selected,
                onClick?.let { { it() } },
                if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 3)) true else enabled,
                if (isDefault(defaults, 4) || colors !is w6_2) RadioButtonDefaults.colors() else colors.colors,
            )
        }
}
