package app.ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.view.WindowInsetsCompat
import app.picker.OnEmojiClickListener

/** The emoji popup of [editText], shown at the bottom of [rootView] above the keyboard. */
class EmojiPopupState(private val rootView: View, private val editText: EditText) {
    val popupWindow = PopupWindow(rootView.context)

    /** Runs when the popup is shown. */
    private var onShown: (() -> Unit)? = null

    /** With [onShown] run on each showing and [onDismiss] run on each dismissal; the popup picks no emoji, so [onEmojiClick] is not called. */
    constructor(
        rootView: View,
        editText: EditText,
        onShown: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onEmojiClick: OnEmojiClickListener,
        onDismiss: () -> Unit,
    ) : this(rootView, editText) {
        this.onShown = onShown
        popupWindow.setOnDismissListener { onDismiss() }
    }

    fun showPopup() {
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        onShown?.invoke()
    }

    fun dismiss() = popupWindow.dismiss()

    /** The activity whose window holds [rootView]. */
    val activity: Activity
        get() = generateSequence(rootView.context) { (it as? ContextWrapper)?.baseContext }.first { it is Activity } as Activity

    /** While attached, the popup takes the keyboard's height from the window insets. */
    fun onAttach() {
        activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            val keyboard = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (keyboard > 0) popupWindow.height = keyboard
            view.onApplyWindowInsets(insets)
        }
    }

    fun onDetach() = dismiss()

    /** Brings the keyboard up for [editText], so the popup sits above it. */
    fun syncKeyboard() {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
