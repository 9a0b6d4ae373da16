package database

import entities.Conversation2
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The stored conversations (the Conversations table) of the accounts (Room's implementation: app.chat.store.ConversationDaoImpl). */
interface ConversationsDao {
    /** The account's conversation [token], or null while none is stored; emits again on each change. */
    fun getConversation(accountId: Long, token: String): Flow<Conversation2?>

    /** The account's stored conversations; emits again on each change. */
    fun getConversations(accountId: Long): Flow<List<Conversation2>>

    /** Writes the conversation, replacing a stored one with the same internalId. */
    fun insert(conversation: Conversation2)

    fun update(accountConversations: Conversation2)

    fun deleteConversations(internalIds: ArrayList<String>)

    fun updateConversation(entity: Conversation2) = update(entity)

    /** Makes the account's stored conversations the server's list: drops the others, writes these. */
    suspend fun syncConversations(accountId: Long, conversations: List<Conversation2>) {
        val serverIds = conversations.mapTo(HashSet()) { it.internalId }
        val stale = getConversations(accountId).first().map { it.internalId }.filterNot { it in serverIds }
        if (stale.isNotEmpty()) deleteConversations(ArrayList(stale))
        conversations.forEach { insert(it) }
    }

    /**
     * Writes conversations [entities] of the account [accountId] (each replacing a stored one with the same internalId),
     * off the main thread. Compiled callers hand in their continuation: the result is Unit, or the
     * suspension marker.
     */
    fun upsertConversations(accountId: Long, entities: List<Conversation2>, continuation: Continuation<Any?>): Any? {
        val write: suspend () -> Unit = {
            withContext(Dispatchers.IO) { entities.forEach { insert(it) } }
        }
        return write.startCoroutineUninterceptedOrReturn(continuation)
    }
}
