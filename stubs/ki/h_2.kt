package ki

import android.view.View
import android.widget.EditText
import app.ui.common.EmojiPopupState

/**
 * The emoji library's EmojiPopup under its R8 name (a stand-in: the emoji library is not served): a plain
 * popup over [EmojiPopupState] with no emoji grid, so its listeners are never called. a dismisses, d toggles.
 */
class h_2(rootView: View, editText: EditText, shownListener: Any?, clickListener: Any?, dismissListener: Any?, mask: Int) {
    private val popup = EmojiPopupState(rootView, editText)

    fun a() = popup.dismiss()

    fun d() {
        if (popup.popupWindow.isShowing) popup.dismiss() else popup.showPopup()
    }
}
