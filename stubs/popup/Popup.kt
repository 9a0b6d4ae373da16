@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package popup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider

/** Compose UI's PopupPositionProvider. */
typealias PositionProvider = PopupPositionProvider

/** Stand-in: Compose UI's internal PopupLayout, as Popup's position effect calls it; hands on to the real one. */
class Balancer(private val real: Any) {
    fun setPositionProvider(provider: PopupPositionProvider) {
        (real as PopupLayout).positionProvider = provider
    }

    fun updatePosition() = (real as PopupLayout).updatePosition()
}

/** The empty onDispose {} result of Popup's position effect. */
class PopupDisposable : DisposableEffectResult {
    override fun dispose() {}
}
