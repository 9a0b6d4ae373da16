package app.compose.content

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState

/**
 * Material 3 CheckboxKt under its R8 name: a is Checkbox(checked, onCheckedChange, modifier, enabled, colors) in compiled form,
 * c TriStateCheckbox(state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors) (the served Material 3 draws its own strokes).
 */
object o0_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            Checkbox(
                checked,
                onCheckedChange?.let { { value: Boolean -> it(value) } },
                if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 3)) true else enabled,
                if (isDefault(defaults, 4) || colors !is CheckboxColors) CheckboxDefaults.colors() else colors,
            )
        }

    @JvmStatic
    fun c(state: ToggleableState, onClick: (() -> Any?)?, checkmarkStroke: Stroke, outlineStroke: Stroke, modifier: Modifier,
          enabled: Boolean, colors: CheckboxColors, composer: Composer, changed: Int) =
        runIn(composer) {
            TriStateCheckbox(state, onClick?.let { { it() } }, modifier, enabled, colors)
        }
}
