package chat

import androidx.lifecycle.n1_2

/** The chat screen's view model: [voiceRecordingState] is true while a voice message is recorded. */
class ChatViewModel : n1_2() {
    val voiceRecordingState = sm.x0_2(false)
}
