package repository

import database.ConversationsDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.pelrotra.talk.models.domain.ConversationModel

/** The stored conversations and the stream of conversation updates (SuspendTask kind 9 writes one). */
interface ConversationsRepository {
    val dao: ConversationsDao

    val updates: ConversationUpdates
}

/** Conversations as they are updated, for screens that show them; d is emit in compiled (continuation) form. */
class ConversationUpdates(
    private val flow: MutableSharedFlow<ConversationModel> = MutableSharedFlow(extraBufferCapacity = 16),
) : SharedFlow<ConversationModel> by flow {
    fun d(model: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { flow.emit(model as ConversationModel) }).startCoroutineUninterceptedOrReturn(continuation)
}
