@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui8

import androidx.compose.foundation.text.InlineChildren
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import runtime.composeWith

/** Foundation's internal InlineChildren (a text's inline content, each placed at its range) under an invented name, in compiled form. */
object AnnotatedTextKt {
    @JvmStatic
    fun render(text: AnnotatedString, inlineContents: List<*>, composer: Composer, changed: Int) = composeWith(composer) {
        InlineChildren(text, inlineContents as List<AnnotatedString.Range<@Composable (String) -> Unit>>)
    }
}
