/*
 * Handles long presses on call controls. Selector 0 drives push to talk. Selector 1 and all other
 * values show the switch-camera button, relabelled as leave-call or end-call-for-everyone. Every
 * branch returns true, so the long press counts as handled.
 */
package app.call

import android.view.View
import ru.pelrotra.talk.activities.CallActivity
import ru.torvanex.pelrotra.mobile.R

class CallLongClickListener(
    val activity: CallActivity,
    val selector: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (selector) {
            0 -> {
                // Push to talk: keep the controls visible while the button is held
                if (! activity.microphoneOn) {
                    // Drops every pending callback on the three handlers, so nothing they had
                    // queued runs while the button is held.
                    activity.callControlHandler.removeCallbacksAndMessages(null)
                    activity.callInfosHandler.removeCallbacksAndMessages(null)
                    activity.cameraSwitchHandler.removeCallbacksAndMessages(null)

                    activity.isPushToTalkActive = true
                    val binding = activity.binding!!
                    binding.participantFlexbox.setVisibility(View.VISIBLE)
                }
                // This is called whether or not the microphone was on. When it is already on, the
                // long press simply toggles it like a click, with no push-to-talk setup.
                activity.onMicrophoneClick()
            }
            1 -> {
                val binding = activity.binding!!
                binding.switchCameraButton.setVisibility(View.VISIBLE)
                val binding2 = activity.binding!!
                binding2.switchCameraButton.setText(activity.context.getString(R.string.leave_call))
            }
            else -> {
                val binding = activity.binding!!
                binding.switchCameraButton.setVisibility(View.VISIBLE)
                val binding2 = activity.binding!!
                binding2.switchCameraButton.setText(activity.context.getString(R.string.end_call_for_everyone))
            }
        }
        return true
    }
}
