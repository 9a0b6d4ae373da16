package app.helpers

import androidx.sqlite.SQLiteStatement

/** Room's SQLiteStatementUtil: the index of a result column by name. */
object ColumnIndexes {
    /** getColumnIndexOrThrow(statement, name); a name may also match its backquoted form. */
    @JvmStatic
    fun columnIndexOf(statement: SQLiteStatement, name: String): Int {
        val count = statement.getColumnCount()
        for (index in 0 until count) {
            val column = statement.getColumnName(index)
            if (column == name || column == "`$name`") return index
        }
        val available = (0 until count).joinToString { statement.getColumnName(it) }
        throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
    }
}
