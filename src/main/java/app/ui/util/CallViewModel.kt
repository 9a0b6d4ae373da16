package app.ui.util

import android.content.Context
import chat.ChatViewModel

/** Kind 3, on the chat view model's player queue: the preview's player is let go before a new recording starts (app.chat3.VoicePlayClickListener kind 2). */
class CallViewModel(private val kind: Int, private val viewModel: ChatViewModel, @Suppress("UNUSED_PARAMETER") context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.stopPlayback()
    }
}
