package repocalls

import mappers.UserMapper
import repository.UserEntity

/** A step of the users repository's chains; kind 1 (the only one used) maps a row to an app user. */
class RepositoryCall(@JvmField val kind: Int, @JvmField val repository: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = UserMapper.toModel(value as UserEntity)
}
