package i5

import androidx.compose.ui.window.PopupProperties

/** PopupProperties (Compose UI window) built from focusable; mask bit 1 takes the default focusable. */
class d0_2(focusable: Boolean, mask: Int) {
    @JvmField val properties = PopupProperties(focusable = if (mask and 1 != 0) false else focusable)
}
