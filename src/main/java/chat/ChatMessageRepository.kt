package chat

import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import network.RetrofitChatNetwork
import ru.pelrotra.talk.models.json.generic.GenericOverall

/** The chat's messages on the server. */
class ChatMessageRepository(val network: RetrofitChatNetwork) {
    /** Sends a message again (replyTo 0: no reply), keeping its reference id; emits the server's answer. */
    fun shareMessage(credentials: String, url: String, text: String, displayName: String, replyTo: Int, referenceId: String): Flow<GenericOverall> =
        network.api.sendChatMessage(credentials, url, text, displayName, replyTo, false, referenceId)
            .toFlowable(BackpressureStrategy.BUFFER).asFlow()
}
