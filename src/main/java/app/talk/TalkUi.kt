package app.talk

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.composeWith

/** The talk screens' small pieces, for compiled callers that pass their composer. */
object TalkUi {
    /** A one-line label of the call screen. */
    @JvmStatic
    fun CallLabel(label: String, modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) {
        Text(text = label, style = MaterialTheme.typography.labelLarge, maxLines = 1, modifier = modifier)
    }
}
