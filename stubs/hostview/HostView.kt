package hostview

import android.content.Context
import androidx.compose.ui.platform.AbstractComposeView

/** Compose's AbstractComposeView under an invented name; dispose and disposeContent are disposeComposition. */
abstract class HostView(context: Context) : AbstractComposeView(context) {
    fun dispose() = disposeComposition()

    fun disposeContent() = disposeComposition()
}
