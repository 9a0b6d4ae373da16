package app.lambdas

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

/** Room's EntityInsertAdapter.insert(connection, entity) under its R8 name. */
fun <T> EntityInsertAdapter<T>.D(connection: SQLiteConnection, entity: T) = insert(connection, entity)
