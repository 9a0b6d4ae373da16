/*
 * Lets code that holds a raw Composer draw the composable remote image. A null modifier falls back
 * to a plain Modifier, and a null scale falls back to Fit.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** RemoteImage for callers that pass the Composer, changed flags and default mask themselves. */
object RemoteImages {

    @JvmStatic
    fun RemoteImage(url: String?, desc: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            app.compose.screen.RemoteImage(url, desc, modifier ?: Modifier, contentScale ?: ContentScale.Fit)
        }
        // The lambda runs on the given composer with changed set to 1, so the caller's changed and
        // default values go unused.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
