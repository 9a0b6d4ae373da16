package repository

import mappers.UserMapper
import maybe.MaybeChain
import repocalls.RepositoryCall
import single.SingleOperation
import transforms.TransformFunction
import users.User
import java.util.concurrent.Callable

/** The users store over the users DAO; reads give app users (User), not rows. */
class UserRepositoryImpl(@JvmField val dao: UsersDao) : UserRepository {
    fun getUserWithId(id: Long): MaybeChain = MaybeChain(dao.findUser(id), TransformFunction(21, RepositoryCall(1, this)), 1)

    /** Emits true when a user with this id exists and is now the only current one. */
    fun setUserAsActive(id: Long): SingleOperation = SingleOperation(2, Callable { dao.setUserAsActive(id) })

    /** The number of rows changed. */
    fun updateUser(user: User): Int = dao.updateUser(UserMapper.toEntity(user))
}
