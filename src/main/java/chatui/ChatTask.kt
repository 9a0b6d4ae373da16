package chatui

import android.net.Uri
import app.util5.enqueueVoiceMessageUpload
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import messages.ChatMessage

/** Kind 11: a recorded voice message (its waveform worked out and stored) is uploaded to the chat as a voice message. */
class ChatTask(
    private val host: ChatHost,
    private val file: File,
    private val message: ChatMessage,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        enqueueVoiceMessageUpload(Uri.fromFile(file).toString(), host.roomToken, host.currentConversation?.displayName.orEmpty())
        return Unit
    }
}
