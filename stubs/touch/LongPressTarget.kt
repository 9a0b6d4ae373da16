// Stand-in: PhotoView's PhotoViewAttacher (PhotoView is not served here) as its gesture listener reads it, written
// from its caller ui.gesture.GestureDispatcher (kind 2): a long press reports the attached view to longClickListener.
package touch

import android.view.View

class LongPressTarget(@JvmField val view: View) {
    @JvmField var longClickListener: View.OnLongClickListener? = null
}
