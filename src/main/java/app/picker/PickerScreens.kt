package app.picker

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.detail.DetailMainSection
import app.screen.ScreenHost

/**
 * The detail screen's main section (DetailMainSection) under the name its restart lambda,
 * ComposableSlot stage 3, calls with the caller's Composer.
 */
object PickerScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        host: ScreenHost, onResult: dm.c_2, first: d.j_2, second: d.j_2, third: d.j_2, onDismiss: dm.a_2, uri: Uri?,
        composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = {
            DetailMainSection(host, { onResult(it) }, first, second, third, { onDismiss() }, uri)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
