package app.ui.list

import chat.ChatViewModel

/** Kind 22, on the chat's recording queue: the recording stops, so its preview can be played (app.chat3.VoicePlayClickListener kind 2). */
class ListItemFactory(private val kind: Int, private val viewModel: ChatViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.audioRecorderManager.releaseRecorder()
    }
}
