package chats

import accounts.UserAccount
import app.talk.getRooms
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The account's conversations from the Talk server. */
class ChatsRepository {
    /**
     * The account's conversations whose name contains [query] (all of them for a blank query), in the
     * server list's order. Compiled callers hand in their continuation: the result is the list, or the
     * suspension marker.
     */
    fun getConversations(account: UserAccount?, query: String, continuation: Continuation<Any?>): Any? {
        val load: suspend () -> List<ConversationItem> = {
            val session = requireNotNull(account) { "No account" }
            withContext(Dispatchers.IO) { session.getRooms() }
                .filter { query.isBlank() || it.displayName.contains(query.trim(), ignoreCase = true) }
        }
        return load.startCoroutineUninterceptedOrReturn(continuation)
    }
}
