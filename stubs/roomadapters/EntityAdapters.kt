package roomadapters

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/** Room 2.7's EntityInsertAdapter with its R8 member names: k is createQuery, i binds an entity. */
abstract class InsertAdapter<T> : EntityInsertAdapter<T>() {
    abstract fun k(): String

    abstract fun i(statement: ka.c_2, entity: T)

    override fun createQuery(): String = k()

    override fun bind(statement: SQLiteStatement, entity: T) = i(ka.c_2.of(statement), entity)
}

/** Room 2.7's EntityDeleteOrUpdateAdapter with its R8 member names: k is createQuery, c binds an entity. */
abstract class UpdateAdapter<T> : EntityDeleteOrUpdateAdapter<T>() {
    abstract fun k(): String

    abstract fun c(statement: ka.c_2, entity: T)

    override fun createQuery(): String = k()

    override fun bind(statement: SQLiteStatement, entity: T) = c(ka.c_2.of(statement), entity)
}
