package conversations

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.MessageStoreImpl

/** Kind 13: stores a voice message's waveform (boxed values) under its file's token. */
class ConversationLambda(
    private val store: MessageStoreImpl,
    private val token: String,
    private val waveform: Array<Float>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        store.saveWaveform(token, waveform.toFloatArray())
        return Unit
    }
}
