package app.ui.common

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

/** The emoji popup of [editText], shown at the bottom of [rootView] above the keyboard. */
class EmojiPopupState(private val rootView: View, private val editText: EditText) {
    val popupWindow = PopupWindow(rootView.context)

    fun showPopup() = popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

    fun dismiss() = popupWindow.dismiss()

    /** Brings the keyboard up for [editText], so the popup sits above it. */
    fun syncKeyboard() {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
