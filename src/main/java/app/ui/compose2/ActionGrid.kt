/*
 * Exposes the actions panel's search field and tiles as static functions for callers that pass
 * their own Composer and changed flags; each builds its Material3 body and hands it to composeWith
 * with that composer. The two spacing constants sit beside them for the same callers.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** One tile of the actions panel. */
class ActionItem(val label: String)

/** The actions panel's pieces for compiled callers: its search field and its tiles (three a row). */
object ActionGrid {
    /**
     * Plain floats rather than Dp, because const val accepts only primitives and strings; this
     * also lets Java callers read them as compile-time constants.
     */
    const val ItemSpacing = 8f
    const val BottomPadding = 24f

    /**
     * The hint goes in the placeholder slot, so it shows only while value is empty, and singleLine
     * keeps the field to one line.
     */
    @JvmStatic
    fun InputField(hint: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer) { OutlinedTextField(value, onValueChange, modifier, placeholder = { Text(hint) }, singleLine = true) }

    @JvmStatic
    fun ActionTile(item: ActionItem, onClick: () -> Unit, composer: Composer, changed: Int) = composeWith(composer) {
        // Surface with onClick makes the whole tile tappable, and fillMaxWidth stretches it to the
        // width its parent gives it.
        Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp)) {
            // The 12dp padding sits inside the Surface, so the tappable area grows with it.
            Text(item.label, modifier = Modifier.padding(12.dp), textAlign = TextAlign.Center)
        }
    }
}
