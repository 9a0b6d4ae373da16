/*
 * Runs one parameterized SELECT on the connection it is given and turns the first matching row
 * into an ArbitraryStorage. The statement is prepared, bound, stepped once and closed, so nothing
 * stays open after invoke returns.
 */
package storage.query

import androidx.sqlite.SQLiteConnection
import storage.model.ArbitraryStorage

/**
 * Reads the row stored under [key] for account [accountId] and object [objectString], or null;
 * [kind] 2 is the only one used.
 */
class StorageLookup(
    @JvmField val accountId: Long,
    @JvmField val key: String?,
    @JvmField val objectString: String,
    @JvmField val kind: Int,
) : (SQLiteConnection) -> ArbitraryStorage? {
    override fun invoke(connection: SQLiteConnection): ArbitraryStorage? {
        val statement = connection.prepare(
            "SELECT * FROM ArbitraryStorage WHERE accountIdentifier = ? AND `key` = ? AND object = ?"
        )
        try {
            statement.bindLong(1, accountId)
            key?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            statement.bindText(3, objectString)
            // step() is false when no row matches; only the first row is read even if several
            // match.
            if (!statement.step()) return null
            val names = statement.getColumnNames()
            // Columns are looked up by name rather than by position, and a SQL NULL in key, object
            // or value becomes null.
            fun text(name: String): String? = names.indexOf(name).let { if (statement.isNull(it)) null else statement.getText(it) }
            return ArbitraryStorage(
                statement.getLong(names.indexOf("accountIdentifier")), text("key"), text("object"), text("value")
            )
        } finally {
            statement.close()
        }
    }
}
