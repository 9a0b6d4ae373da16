package m3

import androidx.compose.ui.focus.FocusManager

/** FocusManager (Compose UI); a = clearFocus(). */
interface l : FocusManager {
    companion object {
        @JvmStatic
        fun a(focusManager: l) = focusManager.clearFocus(false)
    }
}
