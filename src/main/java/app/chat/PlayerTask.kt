package app.chat

import chat.ChatViewModel

/** On the chat view model's player queue: kind 1 plays the recording's preview, kind 2 stops it. */
class PlayerTask(private val viewModel: ChatViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.startPlayback() else viewModel.stopPlayback()
    }
}
