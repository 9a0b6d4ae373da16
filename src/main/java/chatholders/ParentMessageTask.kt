package chatholders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import messages.ChatMessage
import users.User

/** Finds message's parent among the messages already loaded, shown as user sees it; null when it isn't loaded. */
class ParentMessageTask(
    private val user: User,
    private val message: ChatMessage,
    private val loaded: ArrayList<*>,
    private val holder: IncomingTextHolder,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val parentId = message.parentMessageId ?: return null
        val parent = loaded.firstOrNull { it is ChatMessage && it.id.toLong() == parentId } as ChatMessage? ?: return null
        parent.user = user
        return parent
    }
}
