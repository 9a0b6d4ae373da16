package app.focus

import android.view.View
import app.ui.common.EmojiPopupState

/** Shows [popup] when its field gains focus and dismisses it when focus leaves; [previous] is told after. */
class EmojiFocusListener(private val previous: View.OnFocusChangeListener?, private val popup: EmojiPopupState) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && !popup.popupWindow.isShowing) {
            popup.showPopup()
            popup.syncKeyboard()
        } else if (!hasFocus) {
            popup.popupWindow.dismiss()
        }
        previous?.onFocusChange(view, hasFocus)
    }
}
