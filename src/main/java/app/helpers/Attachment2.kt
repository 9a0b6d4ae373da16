package app.helpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composables that app.chat4.LabelContent restarts by this name. */
object Attachment2 {
    /** The given text as a line (LabelContent kind 1). */
    @Composable
    @JvmStatic
    fun Label(text: String) {
        Text(text)
    }
}
