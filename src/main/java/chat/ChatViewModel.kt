package chat

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import app.shared.SwitchingHolder
import app.talk.state.UiEvent

/**
 * The chat screen's view model: [voiceRecordingState] is true while a voice message is recorded;
 * [audioRecorderManager] is the voice recorder (SwitchingHolder kind 21) and [recordingStarted] is
 * signalled once a recording start attempt ends (app.chat3.ChatTask kind 7); [backEvents] and
 * [actionEvents] carry the screen's one-shot events (app.talk.state.ChatErrorHandler kinds 0 and 1).
 */
class ChatViewModel : n1_2() {
    val voiceRecordingState = sm.x0_2(false)

    val audioRecorderManager = SwitchingHolder(21)

    val recordingStarted = q0<Boolean>()

    @JvmField val backEvents = q0<UiEvent>()

    @JvmField val actionEvents = q0<UiEvent>()

    companion object {
        @JvmField val TAG: String = ChatViewModel::class.java.simpleName
    }
}
