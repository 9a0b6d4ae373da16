/*
 * Both j and k drop changed, which the library's TimePicker uses to decide whether it may skip
 * recomposition, and they differ only in argument order. The private composables i, e and l go
 * through callBridge, with the held TimePickerColors unwrapped from i9_2 or SliderTrackStyle.
 */
package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material 3 TimePickerKt under its R8 name: j and k are TimePicker(state, modifier, colors, layoutType) in compiled form. */
@OptIn(ExperimentalMaterial3Api::class)
object aa_2 {
    @JvmStatic
    fun j(layoutType: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, colors: i9_2?, state: ca_2) =
        timePicker(layoutType, defaults, composer, modifier, colors, state)

    @JvmStatic
    fun k(layoutType: Int, defaults: Int, changed: Int, composer: Composer, modifier: Modifier?, colors: i9_2?, state: ca_2) =
        timePicker(layoutType, defaults, composer, modifier, colors, state)

    /** PeriodToggleImpl(modifier, state, colors, measurePolicy, startShape, endShape), private in TimePickerKt. */
    @JvmStatic
    fun i(modifier: Modifier, state: ca_2, colors: SliderTrackStyle, measurePolicy: app.compose.t0_2, startShape: x1.CornerShape, endShape: x1.CornerShape, composer: Composer, changed: Int) =
        callBridge(
            "androidx.compose.material3.TimePickerKt", "PeriodToggleImpl",
            modifier, state, colors.a, measurePolicy, startShape, endShape, composer, changed,
        )

    /** DisplaySeparator(modifier), private in TimePickerKt. */
    @JvmStatic
    fun e(modifier: Modifier, composer: Composer, changed: Int) =
        callBridge("androidx.compose.material3.TimePickerKt", "access\$DisplaySeparator", modifier, composer, changed)

    /** ToggleItem(checked, shape, onClick, colors, content), private in TimePickerKt. */
    @JvmStatic
    fun l(checked: Boolean, shape: Shape, onClick: Function0<*>, colors: i9_2, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        callBridge("androidx.compose.material3.TimePickerKt", "ToggleItem", checked, shape, onClick, colors.a, content, composer, changed)

    private fun timePicker(layoutType: Int, defaults: Int, composer: Composer, modifier: Modifier?, colors: i9_2?, state: ca_2) =
        runIn(composer) {
            // A null colors that is not marked default still gets TimePickerDefaults.colors()
            // here.
            TimePicker(
                state,
                if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 2) || colors == null) TimePickerDefaults.colors() else colors.a,
                if (isDefault(defaults, 3)) TimePickerDefaults.layoutType()
                else if (layoutType == 1) TimePickerLayoutType.Vertical else TimePickerLayoutType.Horizontal,
            )
        }
}
