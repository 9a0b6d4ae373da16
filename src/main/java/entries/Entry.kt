package entries

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** A [label] with its [value] (SwitchLambda kind 10 shows one a row). */
data class Entry(val label: String, val value: String)

object EntryViews {
    /** The label, then the value, in a row. */
    @JvmStatic
    fun EntryRow(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) {
        Row(modifier) {
            Text(label)
            Spacer(Modifier.width(8.dp))
            Text(value)
        }
    }
}
