package mappers

import repository.UserEntity
import users.User

/** Between app users and rows of the users table; each side gets its own copy. */
object UserMapper {
    @JvmStatic
    fun toEntity(user: User): UserEntity = UserEntity(user.copy())

    @JvmStatic
    fun toModel(entity: UserEntity): User = entity.row.copy()
}
