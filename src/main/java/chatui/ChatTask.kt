package chatui

import android.net.Uri
import app.util5.enqueueFileUpload
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import messages.ChatMessage
import org.json.JSONObject

/** Kind 11: a recorded voice message (its waveform worked out and stored) is uploaded to the chat as a voice message. */
class ChatTask(
    private val host: ChatHost,
    private val file: File,
    private val message: ChatMessage,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val metaData = JSONObject().put("messageType", "voice-message").toString()
        enqueueFileUpload(Uri.fromFile(file).toString(), host.roomToken, host.currentConversation?.displayName.orEmpty(), metaData)
        return Unit
    }
}
