/*
 * Hides the switch-camera button whenever a touch starts on the watched view. Both selector
 * branches do the same thing and return false, so the touch still reaches the view's own handling.
 */
package app.call

import android.view.MotionEvent
import android.view.View
import ru.pelrotra.talk.activities.CallActivity

class CallTouchListener(
    val activity: CallActivity,
    val selector: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (selector) {
            0 -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val binding = activity.binding!!
                    binding.switchCameraButton.setVisibility(View.GONE)
                }
                return false
            }
            else -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val binding = activity.binding!!
                    binding.switchCameraButton.setVisibility(View.GONE)
                }
                return false
            }
        }
    }
}
