/*
 * Builds the chains that read, create, update, activate and delete stored users. Each method casts
 * the repository to UserRepositoryImpl, takes a source from it or its dao, and strings steps onto
 * that source with MaybeChain and MaybeConverter. The steps are CallbackAdapter, FunctionAdapter
 * or UserManagerLambda instances picked by kind number. Deleting a user and adding one both end by
 * loading users again from the store, so callers get the stored state rather than the object they
 * passed in.
 */
package app.search

import adapters.FunctionAdapter
import android.text.TextUtils
import android.util.Log
import checks.CheckFunction
import com.bluelinelabs.logansquare.LoganSquare
import maybe.DeferredMaybe
import maybe.EmptyMaybe
import maybe.MaybeChain
import maybe.MaybeConverter
import maybe.ValueMaybe
import users.User
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import reactive.ValueSource
import repocalls.RepositoryCall
import repository.UserRepository
import repository.UserRepositoryImpl
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import single.SingleOperation
import streams.FlatMapStream
import transforms.ResultMapper
import transforms.TransformFunction
import userupdate.UserUpdateFunction

class UserManager(
    @JvmField val userRepository: UserRepository,
) {
    /** The users store, under the name CallableSearchTask reads it by. */
    @JvmField val repository: UserRepository = userRepository

    companion object {
        /**
         * Empty optional attributes leave the new User's field unset rather than filling it with
         * an empty string. capabilities and serverVersion hold JSON that LoganSquare parses, so a
         * malformed string makes this method throw. The result is always marked current.
         */
        @JvmStatic
        fun createUserFromAttributes(
            username: String?,
            attributes: UserAttributes,
        ): User =
            User().apply {
                server = attributes.serverUrl
                this.username = username
                token = attributes.token
                if (!TextUtils.isEmpty(attributes.displayName)) {
                    displayName = attributes.displayName
                }
                if (!TextUtils.isEmpty(attributes.userId)) {
                    userId = attributes.userId
                }
                if (!TextUtils.isEmpty(attributes.capabilities)) {
                    capabilities = LoganSquare.parse(attributes.capabilities, Capabilities::class.java)
                }
                if (!TextUtils.isEmpty(attributes.serverVersion)) {
                    serverVersion = LoganSquare.parse(attributes.serverVersion, ServerVersion::class.java)
                }
                if (!TextUtils.isEmpty(attributes.certificateAlias)) {
                    clientCertificate = attributes.certificateAlias
                }
                if (!TextUtils.isEmpty(null)) {
                    externalSignalingServer = LoganSquare.parse(null as String?, ExternalSignalingServer::class.java)
                }
                current = true
            }
    }

    fun observeAllUsers(): FlatMapStream {
        // Each emitted user list goes to UserManagerLambda kind 4. For a non-empty list that step
        // makes the first user active and returns the active user; for an empty list it returns an
        // empty source.
        val users = (userRepository as UserRepositoryImpl).dao.getUsers()
        val mapper = ResultMapper(14)
        val transform = TransformFunction(14, mapper)
        val mapped = MaybeConverter(1, users, transform)
        val lambda = UserManagerLambda(this, 4)
        val adapter = CallbackAdapter(6, lambda)
        return FlatMapStream(mapped, adapter)
    }

    fun getCurrentUser(): MaybeChain {
        val repository = userRepository as UserRepositoryImpl
        // Mode 1 maps the active user through the repository call. The outer chain, in mode 2,
        // joins a deferred source built from this manager, the same mode addOrUpdateUser uses to
        // fall back to a new user.
        val activeUser = repository.dao.getActiveUser()
        val call = RepositoryCall(1, repository)
        val transform = TransformFunction(21, call)
        val mapped = MaybeChain(activeUser, transform, 1)
        val fallback = com.google.firebase.installations.b_2(2, this)
        val deferred = DeferredMaybe(1, fallback)
        return MaybeChain(mapped, deferred, 2)
    }

    fun getUserWithId(id: Long): MaybeChain = (userRepository as UserRepositoryImpl).getUserWithId(id)

    fun findUser(id: Long): MaybeChain {
        val user = (userRepository as UserRepositoryImpl).dao.findUser(id)
        val mapper = ResultMapper(16)
        val transform = TransformFunction(16, mapper)
        return MaybeChain(user, transform, 1)
    }

    /** getAllUsers as TalkUserSync reads it: every stored user. */
    @Suppress("UNCHECKED_CAST")
    fun observeUsers(): Single<List<User>> = getAllUsers() as Single<List<User>>

    /** getAllUsers as BackgroundWorkCoroutine reads it. */
    fun getUsers(): Single<List<User>> = observeUsers()

    /** getUserWithId as TalkUserSync reads it; no such user fails with NoSuchElementException. */
    @Suppress("UNCHECKED_CAST")
    fun getUserFlow(id: Long): Single<User> = (getUserWithId(id) as Maybe<User>).toSingle()

    fun getAllUsers(): MaybeConverter {
        val users = (userRepository as UserRepositoryImpl).dao.getAllUsers()
        val mapper = ResultMapper(17)
        val transform = TransformFunction(18, mapper)
        return MaybeConverter(1, users, transform)
    }

    fun markUserForDeletion(id: Long): MaybeConverter {
        // The steps run in order: load the user, then flag it for deletion and clear current. The
        // Int from that update triggers reloading all users, which makes the first remaining user
        // active. The result is then reduced to true, with false handed to the converter beside
        // it.
        val user = (userRepository as UserRepositoryImpl).getUserWithId(id)
        val markLambda = UserManagerLambda(this, 2)
        val markAdapter = CallbackAdapter(0, markLambda)
        val marked = MaybeChain(user, markAdapter, 1)
        val reloadLambda = UserManagerLambda(this, 3)
        val reloadAdapter = CallbackAdapter(1, reloadLambda)
        val reloaded = MaybeChain(marked, reloadAdapter, 0)
        val check = CheckFunction(16)
        val checkAdapter = CallbackAdapter(2, check)
        val checked = MaybeChain(reloaded, checkAdapter, 1)
        val fallback = SingleOperation(3, false)
        return MaybeConverter(0, checked, fallback)
    }

    fun setUserAsActive(user: User): SingleOperation {
        // A user with a null id throws NullPointerException here, before anything is logged.
        val id = user.id!!
        Log.d("UserManager", "setUserAsActive:$id")
        return (userRepository as UserRepositoryImpl).setUserAsActive(id)
    }

    fun addOrUpdateUser(
        username: String,
        attributes: UserAttributes,
    ): Single<User> {
        val id = attributes.id
        // Without an id there is nothing to look up, so the empty source sends the chain straight
        // to the new-user fallback.
        val existingUser: ValueSource =
            if (id != null) {
                (userRepository as UserRepositoryImpl).getUserWithId(id)
            } else {
                EmptyMaybe.INSTANCE
            }
        val update = UserUpdateFunction(this, username, attributes)
        val updateAdapter = CallbackAdapter(7, update)
        val updated = MaybeChain(existingUser, updateAdapter, 1)
        // The new User is built on every call, even when an existing user is found and it goes
        // unused.
        val newUser = createUserFromAttributes(username, attributes)
        val fallback = ValueMaybe(newUser)
        val withFallback = MaybeChain(updated, fallback, 2)
        // Storing inserts the mapped entity and passes on the insert result. Lambda kind 1 reads
        // that result as a Long id and loads the user back from the store.
        val storeLambda = UserManagerLambda(this, 0)
        val storeAdapter = FunctionAdapter(28, storeLambda)
        val stored = MaybeChain(withFallback, storeAdapter, 1)
        val reloadLambda = UserManagerLambda(this, 1)
        val reloadAdapter = FunctionAdapter(29, reloadLambda)
        @Suppress("UNCHECKED_CAST")
        return (MaybeChain(stored, reloadAdapter, 0) as Maybe<User>).toSingle()
    }

    fun fetchUserState(user: User): SingleOperation {
        val task = UserStateCallable(user, this)
        return SingleOperation(2, task)
    }
}
