/*
 * Handles the emoji keyboard's two buttons. Kind 0 posts a keyboard task for the text field,
 * builds an emoji search dialog with the theming, callbacks and search provider, and shows it
 * through the hosting activity.
 */
package app.ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.avatar.ShowKeyboardTask
import emoji.EmojiSearchDialog
import app.ui.listeners.x_2

class SearchClickListener(val picker: EmojiKeyboardView, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than 0 sends a single ACTION_DOWN for KEYCODE_DEL, flagged as coming from
        // the soft keyboard, with no matching ACTION_UP.
        when (kind) {
            0 -> {
                val editText = picker.editText
                if (editText != null) {
                    editText.post(ShowKeyboardTask(editText, 2))
                }
                var context: Context = picker.context
                val listenersSet = CallParams(picker)
                val searchProvider = picker.searchEmoji
                val theming = picker.theming
                val dialog = EmojiSearchDialog()
                // The 1 is only a capacity hint. The one entry is the theming under "arg-theming".
                val arguments = Bundle(1)
                arguments.putParcelable("arg-theming", theming)
                dialog.S(arguments)
                dialog.callbacks = listenersSet
                dialog.searchApi = searchProvider
                // Walk up the wrapped contexts until the hosting activity is found.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        // The activity found must also be an x_2, or this cast throws.
                        dialog.W((context as x_2).u(), "EmojiSearchDialog")
                        return
                    }
                    context = (context as ContextWrapper).baseContext
                }
                // Reached when the wrapper chain ends without an Activity, as with an application
                // context.
                throw IllegalStateException("The passed Context is not an Activity.")
            }
            else -> picker.editText?.dispatchKeyEvent(
                KeyEvent(
                    0L,
                    0L,
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL,
                    0,
                    0,
                    0,
                    0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
            )
        }
    }

}
