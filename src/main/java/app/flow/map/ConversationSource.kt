package app.flow.map

import converter.ConversationConverter
import database.ConversationsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import repository.UsersDao
import ru.pelrotra.talk.models.domain.ConversationModel

/**
 * A conversation as stored on the device, for the screen that shows it: ConversationSuspendLambda kind 1
 * looks it up and emits it on [conversationFlow].
 */
class ConversationSource(private val users: UsersDao, private val conversations: ConversationsDao) {
    /** The conversations found, newest last; a new collector gets the last one. */
    val conversationFlow = MutableSharedFlow<ConversationModel>(replay = 1)

    /** The stored conversation [token] of the account whose user id is [userId], or null (also for an unknown account). */
    suspend fun findConversation(userId: String, token: String): ConversationModel? {
        val accountId = withContext(Dispatchers.IO) {
            users.getAllUsers().blockingGet().firstOrNull { it.row.userId == userId }?.row?.id
        } ?: return null
        return conversations.getConversation(accountId, token).first()?.let(ConversationConverter::toModel)
    }

    companion object {
        const val TAG = "ConversationSource"
    }
}
