package userdata

import java.util.concurrent.Callable
import users.ConversationUser

/** Stores [user] through [repository] when called. */
class UserUpdateCall(val repository: UserStore, val user: ConversationUser) : Callable<Any?> {
    override fun call(): Any? = repository.updateUser(user)

    /** Where accounts are stored. */
    fun interface UserStore {
        fun updateUser(user: ConversationUser): Any?
    }
}
