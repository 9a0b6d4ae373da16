/*
 * Performs the one step of a UserManager chain chosen by kind, reaching the store through the
 * manager's repository.
 */
package app.search

import mappers.UserMapper
import maybe.EmptyMaybe
import maybe.MaybeChain
import users.User
import repocalls.RepositoryCall
import repository.UserRepositoryImpl
import transforms.TransformFunction

// One step of a UserManager chain; kind selects the step.
class UserManagerLambda(
    @JvmField val userManager: UserManager,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val user = obj as User
                val repository = userManager.userRepository as UserRepositoryImpl
                // Kind 0 stores a user and returns the insert result, which kind 1 then takes as
                // the id to read back.
                return repository.dao.insert(UserMapper.toEntity(user))
            }
            1 -> {
                val id = obj as Long
                val repository = userManager.userRepository
                return (repository as UserRepositoryImpl).getUserWithId(id)
            }
            2 -> {
                val user = obj as User
                // Kind 2 flags the user for deletion and drops its current mark in one update.
                user.scheduledForDeletion = true
                user.current = false
                return (userManager.userRepository as UserRepositoryImpl).updateUser(user)
            }
            3 -> {
                // Kind 3 uses the update's Int only as a trigger; its value is cast but never read
                // before all users are observed again.
                obj as Int
                return userManager.observeAllUsers()
            }
            else -> {
                val list = obj as List<*>
                // An empty list, or a failed activation, yields an empty source rather than an
                // error.
                if (!list.isEmpty()) {
                    val user = list.first() as User
                    val manager = userManager
                    // Only reload the active user once the first user has been made active.
                    if (manager.setUserAsActive(user).awaitResult() as Boolean) {
                        val repository = manager.userRepository as UserRepositoryImpl
                        val activeUser = repository.dao.getActiveUser()
                        val call = RepositoryCall(1, repository)
                        val transform = TransformFunction(21, call)
                        return MaybeChain(activeUser, transform, 1)
                    }
                }
                return EmptyMaybe.INSTANCE
            }
        }
    }
}
