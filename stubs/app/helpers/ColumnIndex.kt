package app.helpers

import androidx.sqlite.SQLiteStatement

/** Room's SQLiteStatementUtil.getColumnIndex: the index of a result column by name, -1 when there is none. */
fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
    androidx.room.util.getColumnIndex(statement, name)
