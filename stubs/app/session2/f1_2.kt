package app.session2

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import runtime.composeWith

/**
 * Material 3's content-colour provider under its R8 name: c(color, content) runs content with LocalContentColor set
 * to the packed color (app.ui4.ThemedContentLambda kind 1 restarts it).
 */
object f1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(color: Long, content: Function2<*, *, *>, composer: Composer, changed: Int) = composeWith(composer) {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), content as @Composable () -> Unit)
    }
}
