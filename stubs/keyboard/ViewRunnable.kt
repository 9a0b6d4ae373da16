package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** AndroidX core's posted keyboard action on [view]; [kind] 1 (the only one used) shows the soft keyboard for it. */
class ViewRunnable(@JvmField val view: View, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}
