package app.data

import mappers.UserMapper
import repository.UsersDao
import maybe.MaybeChain
import repocalls.RepositoryCall
import single.SingleOperation
import transforms.TransformFunction
import users.User
import java.util.concurrent.Callable

/** The users store over the users DAO (repository.UserRepositoryImpl, app.api.ApiService); reads give app users (User), not rows. */
class ApiService(@JvmField val dao: UsersDao) : ApiRepository {
    fun getUserWithId(id: Long): MaybeChain = MaybeChain(dao.findUser(id), TransformFunction(21, RepositoryCall(1, this)), 1)

    /** Emits true when a user with this id exists and is now the only current one. */
    fun setUserAsActive(id: Long): SingleOperation = SingleOperation(2, Callable { dao.setUserAsActive(id) })

    /** The number of rows changed. */
    fun updateUser(user: User): Int = dao.updateUser(UserMapper.toEntity(user))

    /** The user with this name on this server, scheduled for deletion or not; empty when there is none. */
    override fun fetchExists(username: String, baseUrl: String): io.reactivex.Maybe<User> = io.reactivex.Maybe.fromCallable {
        dao.getAllUsers().blockingGet().firstOrNull { it.row.username == username && it.row.baseUrl == baseUrl }?.let(UserMapper::toModel)
    }

    /** updateUser, as CallableSearchTask calls it. */
    fun countFor(user: User): Int = updateUser(user)
}

/** The store of the app's users, as UserManager takes it (repository.UserRepository). */
interface ApiRepository {
    fun fetchExists(username: String, baseUrl: String): io.reactivex.Maybe<User>
}
