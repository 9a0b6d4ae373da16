package app.compose.content

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material 3 Icon under the names the app's screens call it by, in compiled form: the tint is a
 * packed colour; default-mask bit 4 leaves the modifier out, bit 8 the tint (content colour).
 */
object IconComposable {

    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    private fun mod(modifier: Modifier?, defaults: Int) = if (modifier == null || defaults and 4 != 0) Modifier else modifier

    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        draw(composer) {
            androidx.compose.material3.Icon(painter, contentDescription, mod(modifier, defaults), if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
        }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        draw(composer) {
            androidx.compose.material3.Icon(imageVector, contentDescription, mod(modifier, defaults), if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
        }
}
