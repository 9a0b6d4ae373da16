package app.avatar

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Stand-in: the emoji library's posted task that focuses its edit text and shows the soft keyboard (vanniktech
 * emoji is not served); written from its caller in app/ui/common/SearchClickListener.kt (kind 2, the one used).
 */
class ShowKeyboardTask(private val editText: EditText, kind: Int) : Runnable {
    override fun run() {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
    }
}
