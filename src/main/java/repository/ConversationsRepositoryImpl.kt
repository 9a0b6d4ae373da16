package repository

import converter.ConversationConverter
import database.ConversationsDao
import kotlinx.coroutines.flow.first
import ru.pelrotra.talk.models.domain.ConversationModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The conversations of the accounts as stored on the device. */
class ConversationsRepositoryImpl(override val dao: ConversationsDao) : ConversationsRepository {
    override val updates = ConversationUpdates()

    /**
     * The stored conversation [token] of the account [accountId], or null. Compiled callers hand in
     * their continuation: the result is the model, or the suspension marker.
     */
    fun getConversation(accountId: Long, token: String, continuation: Continuation<Any?>): Any? {
        val load: suspend () -> ConversationModel? = {
            dao.getConversation(accountId, token).first()?.let(ConversationConverter::toModel)
        }
        return load.startCoroutineUninterceptedOrReturn(continuation)
    }
}
