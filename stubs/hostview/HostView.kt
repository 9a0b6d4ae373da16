package hostview

import android.content.Context
import androidx.compose.ui.platform.AbstractComposeView

/** Compose's AbstractComposeView under an invented name; dispose is disposeComposition. */
abstract class HostView(context: Context) : AbstractComposeView(context) {
    fun dispose() = disposeComposition()
}
