package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Material 3 DatePickerKt under its R8 name: b is DatePicker(state, modifier, ...) in compiled form
 * (the optional slots take their defaults), f the headline padding, h a stand-in for its private IconButtonWithTooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
object y2_2 {
    @JvmField
    val f: PaddingValues = PaddingValues(start = 24.dp, end = 12.dp, bottom = 12.dp)

    @JvmStatic
    fun b(state: DatePickerState, modifier: Modifier?, dateFormatter: Any?, colors: Any?, title: Any?, headline: Any?,
          showModeToggle: Boolean, requestFocus: Any?, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            // dateFormatter, colors, title, headline and requestFocus are ignored, so the picker
            // always shows the library's default formatter, colours, title and headline, and
            // changed is ignored.
            DatePicker(
                state,
                if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier,
                showModeToggle = if (isDefault(defaults, 6)) true else showModeToggle,
                colors = DatePickerDefaults.colors(),
            )
        }

    /** The private IconButtonWithTooltip(onClick, icon, contentDescription, modifier, enabled): an icon button whose tooltip reads the description. */
    @JvmStatic
    fun h(onClick: dm.a_2, icon: ImageVector, contentDescription: String, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = { PlainTooltip { Text(contentDescription) } },
                state = rememberTooltipState(),
                modifier = if (isDefault(defaults, 3)) Modifier else modifier ?: Modifier,
            ) {
                IconButton(onClick = { onClick.invoke() }, enabled = if (isDefault(defaults, 4)) true else enabled) { Icon(icon, contentDescription) }
            }
        }
}
