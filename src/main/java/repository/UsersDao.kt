package repository

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The users table. Stand-in storage: the sources hold no schema or database code for it, so its
 * rows live in process memory, shared by every DAO, and are gone when the process ends.
 */
class UsersDao {
    /** Users not scheduled for deletion. */
    fun getUsers(): Single<List<UserEntity>> = Single.fromCallable { read { it.filter { row -> !row.row.scheduledForDeletion } } }

    fun getAllUsers(): Single<List<UserEntity>> = Single.fromCallable { read { it.toList() } }

    /** The current user, unless it is scheduled for deletion; empty when there is none. */
    fun getActiveUser(): Maybe<UserEntity> = Maybe.fromCallable { read { findActive(it) } }

    fun findUser(id: Long): Maybe<UserEntity> = Maybe.fromCallable { read { it.firstOrNull { row -> row.row.id == id } } }

    /** The active user now and after each change; nothing while there is none. */
    fun observeUsers(): Observable<UserEntity> = changes.flatMapMaybe { getActiveUser() }

    /** Stores the row, replacing the one with its id; a row without an id gets the next free one. Returns the id. */
    fun insert(user: UserEntity): Long {
        val id = write {
            val row = user.row
            val id = row.id ?: ((it.mapNotNull { stored -> stored.row.id }.maxOrNull() ?: 0L) + 1L)
            it.removeAll { stored -> stored.row.id == id }
            it.add(UserEntity(row.copy(id = id)))
            id
        }
        return id
    }

    /** Replaces the row with the same id; returns the number of rows changed (0 or 1). */
    fun updateUser(user: UserEntity): Int = write {
        val index = it.indexOfFirst { stored -> stored.row.id == user.row.id }
        if (index < 0 || user.row.id == null) {
            0
        } else {
            it[index] = UserEntity(user.row.copy())
            1
        }
    }

    /** Makes the user with this id the only current one; false when there is no such user. */
    fun setUserAsActive(id: Long): Boolean = write {
        if (it.none { stored -> stored.row.id == id }) {
            false
        } else {
            it.replaceAll { stored -> UserEntity(stored.row.copy(current = stored.row.id == id)) }
            true
        }
    }

    private fun findActive(rows: List<UserEntity>): UserEntity? = rows.firstOrNull { it.row.current && !it.row.scheduledForDeletion }

    companion object {
        private val rows = ArrayList<UserEntity>()
        private val changes = BehaviorSubject.createDefault(Unit)

        private fun <T> read(block: (List<UserEntity>) -> T): T = synchronized(rows) { block(rows) }

        private fun <T> write(block: (MutableList<UserEntity>) -> T): T {
            val result = synchronized(rows) { block(rows) }
            changes.onNext(Unit)
            return result
        }
    }
}
