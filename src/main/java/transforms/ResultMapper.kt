package transforms

import mappers.UserMapper
import repository.UserEntity

/** Maps rows of the users table to app users: kind 16 one row, the others (14, 17) a list of rows. */
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            16 -> UserMapper.toModel(value as UserEntity)
            else -> (value as List<*>).map { UserMapper.toModel(it as UserEntity) }
        }
}
