/*
 * On a room switch, saves the token on the activity and then hangs up; a null token throws before
 * the hangup.
 */
package app.call

import app.signaling.Listener
import ru.pelrotra.talk.activities.CallActivity

class CallStringListener(val activity: CallActivity) : Listener {

    override fun onSwitchToRoom(token: String?) {
        activity.switchToRoomToken = token!!
        activity.hangup(true, false)
    }
}
