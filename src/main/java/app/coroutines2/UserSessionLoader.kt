package app.coroutines2

import users.ConversationUser
import repository.UserRepositoryImpl
import app.search.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class UserSessionLoader(userManager: UserManager) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and IO keeps repository work
     * off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Eagerly starts collecting when the loader is built, and the null seed is filtered out, so
     * collectors wait for the first real user.
     */
    val userFlow = (userManager.userRepository as UserRepositoryImpl).dao.observeUsers()
        .map { it.operator() }
        .asFlow()
        .stateIn(scope, SharingStarted.Eagerly, null)
        .filterNotNull()

    // Fails instead of throwing when no user shows up within the timeout.
    @JvmName("awaitUser")
    suspend fun awaitUser(timeoutMs: Long = 5_000): Result<ConversationUser> {
        // Returns null rather than throwing once timeoutMs passes.
        val user = withTimeoutOrNull(timeoutMs) {
            userFlow.first()
        }
        if (user != null) {
            return Result.success(user)
        }
        return Result.failure(IllegalStateException("No current user available"))
    }

    companion object {
        /**
         * [awaitUser] with its default timeout, for compiled callers that hand in their continuation:
         * returns the user (null without one) at once, or the suspension marker and later resumes
         * with the same value boxed as pl.m_2, as a suspended Result-returning call does.
         */
        @JvmStatic
        fun loadUser(loader: UserSessionLoader, continuation: Continuation<Any?>): Any? {
            val load: suspend () -> ConversationUser? = { loader.awaitUser().getOrNull() }
            val boxing = object : Continuation<ConversationUser?> {
                override val context = continuation.context
                override fun resumeWith(result: Result<ConversationUser?>) =
                    continuation.resumeWith(result.map { pl.m_2(it) })
            }
            return load.startCoroutineUninterceptedOrReturn(boxing)
        }
    }
}
