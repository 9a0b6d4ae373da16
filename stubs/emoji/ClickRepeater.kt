package emoji

import android.os.Handler
import android.view.View

/** Stand-in: a repeating click while [pressedView] is held (TaskDispatcher kind 22 clicks it every 50 ms). */
interface ClickRepeater {
    val handler: Handler
    val pressedView: View?
    val clickListener: View.OnClickListener
}
