package chat

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0

/**
 * The chat screen's view model: [voiceRecordingState] is true while a voice message is recorded;
 * [recordingStarted] is signalled once a recording start attempt ends (app.chat3.ChatTask kind 7).
 */
class ChatViewModel : n1_2() {
    val voiceRecordingState = sm.x0_2(false)

    val recordingStarted = q0<Boolean>()

    companion object {
        @JvmField val TAG: String = ChatViewModel::class.java.simpleName
    }
}
