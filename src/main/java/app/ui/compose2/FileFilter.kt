package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** A list's filter controls as compiled callers reach them (LabeledBlock, ScreenContent): a filter text field and a dropdown of choices. */
object FileFilter {
    /** A one-line field holding [text], showing [hint] while empty; each edit goes to [onChange]. */
    @JvmStatic
    fun filterField(text: String, hint: String, onChange: Function1<String, Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer) { inputTextField(text, { onChange(it) }, hint, modifier) }

    /**
     * The [selected] choice; a tap calls [onToggle], which opens or closes ([expanded]) the menu of [options].
     * Picking one hands it to [onSelect].
     */
    @JvmStatic
    fun filterDropdown(
        expanded: Boolean, selected: String, options: List<*>, onToggle: () -> Any?, onSelect: Function1<Any?, Any?>,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        Box(modifier) {
            Text(selected, Modifier.clickable { onToggle() }.padding(12.dp))
            DropdownMenu(expanded = expanded, onDismissRequest = { onToggle() }) {
                options.forEach { option ->
                    DropdownMenuItem(text = { Text(option.toString()) }, onClick = { onSelect(option) })
                }
            }
        }
    }
}
