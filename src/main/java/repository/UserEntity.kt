package repository

import mappers.UserMapper
import users.ConversationUser

/** A row of the users table: a snapshot of the user's fields, taken when it is stored. */
class UserEntity(@JvmField val row: ConversationUser) {
    /** The row as an app user. */
    fun operator(): ConversationUser = UserMapper.toModel(this)
}
