/*
 * Keeps one user in memory, filled on first request by a blocking read from the user manager and
 * then kept current by one subscription to the repository's user stream. The Result and
 * credentials helpers both go through currentUser, so they block the calling thread too.
 */
package app.coroutines2

import users.ConversationUser
import repository.UserRepositoryImpl
import app.search.UserManager
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable

class CurrentUserProvider(private val userManager: UserManager) {
    private var cachedUser: ConversationUser? = null
    private var subscription: Disposable? = null

    fun currentUser(): Maybe<ConversationUser> {
        if (cachedUser == null) {
            // Blocks until the lookup finishes; a null result leaves the cache empty, so the next
            // call tries again.
            cachedUser = userManager.getCurrentUser().blockingGet() as ConversationUser?
            if (subscription == null) {
                // Created at most once; each later stream emission overwrites the cached user.
                subscription = (userManager.userRepository as UserRepositoryImpl).dao.observeUsers()
                    .map { it.operator() }
                    .subscribe { user ->
                        cachedUser = user
                    }
            }
        }
        val user = cachedUser
        return if (user != null) Maybe.just(user) else Maybe.empty()
    }

    /** The current user, or a failure when none is stored. */
    fun getCurrentUser(): Result<ConversationUser> =
        runCatching { currentUser().blockingGet() ?: throw IllegalStateException("No current user") }

    /** The current user's Authorization header, or null without one. */
    fun credentials(): String? = currentUser().blockingGet()?.getCredentials()
}
