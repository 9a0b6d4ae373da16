/*
 * Routes a click on a call-screen view to one of thirteen actions on the CallActivity, chosen by
 * the selector fixed at construction; any selector outside 0 to 12 opens the call options. The
 * listener keeps no state of its own, and every branch reads or writes fields on the activity. The
 * binding, recording view model and call timer must be set before a click reaches a branch that
 * uses them, because each is force-unwrapped.
 */
package app.call

import android.view.View
import app.recording.RecordingActive
import app.ui7.CallDialog
import ru.pelrotra.talk.activities.CallActivity
import ru.torvanex.pelrotra.mobile.R

class CallClickListener(
    val activity: CallActivity,
    val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> activity.onMicrophoneClick()
            // Selectors 1 and 3 only show a message from the audio or video not-allowed string
            // resource and change nothing else.
            1 -> og.j_2.f(activity.binding!!.root, R.string.nc_not_allowed_to_activate_audio, -1).h()
            2 -> activity.onCameraClick()
            3 -> og.j_2.f(activity.binding!!.root, R.string.nc_not_allowed_to_activate_video, -1).h()
            4 -> {
                // This acts only after a calling timeout: the state moves to RECONNECTING before
                // hangupNetworkCalls is called with both flags false, and in any other state the
                // click does nothing.
                if (activity.callState === CallState.CALLING_TIMEOUT) {
                    activity.setCallState(CallState.RECONNECTING)
                    activity.hangupNetworkCalls(false, false)
                }
            }
            5 -> {
                if (activity.isAllowedToStartOrStopRecording()) {
                    // An active recording opens the stop dialog, which is built once (CallDialog
                    // kind 2) and reused on later clicks; otherwise recording starts.
                    if (activity.callRecordingViewModel!!.viewState.d() is RecordingActive) {
                        if (activity.stopRecordingDialog == null) activity.stopRecordingDialog = CallDialog(activity, 2)
                        activity.stopRecordingDialog!!.show()
                    } else {
                        activity.callRecordingViewModel!!.startRecording()
                    }
                } else {
                    // Without permission to start or stop recording, only the record-active info
                    // text is shown.
                    og.j_2.g(activity.binding!!.root, activity.context.resources.getString(R.string.record_active_info), 0).h()
                }
            }
            6 -> {
                // Unlike selector 5, selectors 6 and 7 build a new dialog on every click and
                // replace the stored one.
                activity.startRecordingDialog = CallDialog(activity, 1)
                activity.startRecordingDialog!!.show()
            }
            7 -> {
                activity.stopRecordingDialog = CallDialog(activity, 2)
                activity.stopRecordingDialog!!.show()
            }
            // Selectors 8 to 11 all hang up. The second hangup flag is true for 8 and 9 and false
            // for 10 and 11, and 9 and 11 also hide the switch-camera button afterwards.
            8  -> activity.hangup(true, true)
            9  -> {
                activity.hangup(true, true)
                val binding = activity.binding!!
                binding.switchCameraButton.setVisibility(View.GONE)
            }
            10 -> activity.hangup(true, false)
            11 -> {
                activity.hangup(true, false)
                val binding = activity.binding!!
                binding.switchCameraButton.setVisibility(View.GONE)
            }
            12 -> activity.callTimer!!.toggle()
            else -> activity.showCallOptions()
        }
    }
}
