package app.chat.store

import entities.Conversation2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The chat's conversation store over its preference store (app.di.TalkComponent.createLocalStore). */
class ConversationDao(val preferenceStore: PreferenceStore) {
    companion object {
        /**
         * The Conversations DAO's default syncConversations in compiled form ([StoreContinuation] is its state
         * machine): makes [accountId]'s stored conversations [conversations], through the DAO (ConversationDaoImpl)
         * over the database [dao]'s preference store reads. The result is Unit or the suspension marker.
         */
        @JvmStatic
        fun loadPage(dao: ConversationDao, accountId: Long, conversations: List<Conversation2>?, continuation: Continuation<Any?>): Any? {
            val sync: suspend () -> Unit = {
                ConversationDaoImpl(dao.preferenceStore.store).syncConversations(accountId, conversations.orEmpty())
            }
            return sync.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
