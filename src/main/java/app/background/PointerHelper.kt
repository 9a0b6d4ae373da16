package app.background

import androidx.compose.ui.geometry.Offset

/**
 * A tap callback that runs [action] wherever the tap lands (kind 1 the chat screen's tap, 3 the
 * zoomable view's single tap; both run the same body).
 */
class PointerHelper(val kind: Int, val action: () -> Any?) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}
