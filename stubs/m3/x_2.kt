package m3

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester (Compose UI); a = requestFocus. */
class x_2 {
    /** The Compose FocusRequester this one stands for. */
    @JvmField val requester = FocusRequester()

    companion object {
        @JvmStatic
        fun a(focusRequester: x_2?) {
            focusRequester!!.requester.requestFocus()
        }
    }
}
