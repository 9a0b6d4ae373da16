@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.store

import entities.Conversation2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure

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
            if (continuation is StoreContinuation && continuation.label < 0) {
                // A resumption (the sign bit of label): the sync has ended, and a failure is rethrown.
                continuation.result.throwOnFailure()
                return Unit
            }
            val sync: suspend () -> Unit = {
                ConversationDaoImpl(dao.preferenceStore.store).syncConversations(accountId, conversations.orEmpty())
            }
            return sync.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
