/*
 * Draws a full-width section title that reacts to taps by calling a composable lambda directly
 * with the caller's Composer.
 */
package app.chat.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The section row ChatSectionLambda (kind 0) redraws, in compiled form: [title], a tap calls [action]. */
object ComposableSlot {
    /**
     * The lambda is cast to its (Composer, Int) form and invoked with changed's lowest bit set.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SectionRow(number: Int, changed: Int, extra: Int, composer: Composer, action: dm.Action, title: String) {
        (@Composable {
            // clickable comes before padding, so the 16dp padding lies inside the tap area.
            Text(title, Modifier.fillMaxWidth().clickable { action.invoke() }.padding(16.dp))
        } as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
