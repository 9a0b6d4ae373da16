package app.compose.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import runtime.composeWith

/** Stand-in for Material 3's date picker parts that no public API reaches. */
object DatePickerHost {
    /** The private YearPickerMenuButton: a text button with [content] and an arrow that turns up while [expanded]. */
    @JvmStatic
    fun Content(onClick: dm.a_2, expanded: Boolean, modifier: Modifier, content: b3.j_2, composer: Composer, changed: Int) = composeWith(composer) {
        TextButton(onClick = { onClick.invoke() }, modifier = modifier) {
            content.invoke(currentComposer, 0)
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, modifier = Modifier.rotate(if (expanded) 180f else 0f))
        }
    }

    /**
     * The private DisplayModeToggleButton: in picker mode (0) a button to switch to input, else one back to the
     * picker; a tap hands the new DisplayMode to onDisplayModeChange.
     */
    @JvmStatic
    fun PickerLayout(modifier: Modifier, displayMode: Int, onDisplayModeChange: (Any?) -> Any?, colors: DatePickerColors, composer: Composer, changed: Int) =
        composeWith(composer) {
            val picker = displayMode == 0
            IconButton(onClick = { onDisplayModeChange(if (picker) DisplayMode.Input else DisplayMode.Picker) }, modifier = modifier) {
                Icon(if (picker) Icons.Filled.Edit else Icons.Filled.DateRange, contentDescription = null)
            }
        }
}
