package database

import entities.Conversation2
import kotlinx.coroutines.flow.Flow

/** The stored conversations (the Conversations table) of the accounts. */
interface ConversationsDao {
    /** The account's conversation [token], or null while none is stored; emits again on each change. */
    fun getConversation(accountId: Long, token: String): Flow<Conversation2?>

    fun updateConversation(entity: Conversation2)
}
