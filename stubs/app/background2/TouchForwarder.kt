package app.background2

import android.content.Context
import android.view.KeyEvent
import android.widget.FrameLayout

/** Stand-in for Compose UI's host view of a composition (it receives the window's key events). */
open class TouchForwarder(context: Context) : FrameLayout(context) {
    fun dispatchKey(event: KeyEvent): Boolean = dispatchKeyEvent(event)
}
