package app.call

import callbacks.Action
import ru.pelrotra.talk.activities.CallActivity

/** Call-screen taps: 0 is a tap on the local preview (camera on/off), 1 closes the full-screen participant. */
class ActivityAction(val activity: CallActivity, val kind: Int) : Action {
    override fun run(): Any {
        when (kind) {
            0 -> activity.onCameraClick()
            else -> activity.callViewModel().selectedParticipant.value = null
        }
        return Unit
    }
}
