package app.call

import callbacks.ValueAction
import ru.pelrotra.talk.activities.CallActivity

/** A participant picked in the grid (kind 2) is shown full screen. */
class ActivityValueAction(val activity: CallActivity, val kind: Int) : ValueAction {
    override fun invoke(value: Any?): Any {
        activity.callViewModel().selectedParticipant.value = value as ChatItem
        return Unit
    }
}
