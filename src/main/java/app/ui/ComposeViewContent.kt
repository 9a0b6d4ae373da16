package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView

/** ComposeView.setContent as compiled code calls it, with a composable lambda instance. */
fun ComposeView.setContent(content: b3.j_2) = setContent {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}
