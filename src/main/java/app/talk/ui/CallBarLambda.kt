package app.talk.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.talk.CallInfo
import runtime.composeWith

/** The call screen's top bar parts, by [kind]: 15 the title ([value] a CallInfo), 16 the back mark ([value] the activity, finished on a tap). */
class CallBarLambda(private val kind: Int, private val value: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        when (kind) {
            15 -> Text(text = (value as CallInfo).title, style = MaterialTheme.typography.titleMedium, maxLines = 1)
            else -> IconButton(onClick = { (value as android.app.Activity).finish() }) { Text(text = "←") }
        }
    }
}
