package app.search

import repository.UserRepositoryImpl
import users.User
import java.util.concurrent.Callable

/** Saves the user's state to the users store; gives the number of rows changed. */
class UserStateCallable(
    @JvmField val user: User,
    @JvmField val userManager: UserManager,
) : Callable<Int> {
    override fun call(): Int = (userManager.userRepository as UserRepositoryImpl).updateUser(user)
}
