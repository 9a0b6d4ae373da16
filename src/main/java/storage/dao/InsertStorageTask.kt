/*
 * Writes one ArbitraryStorage row on the connection it is given and returns the row id SQLite
 * assigned. It prepares the statement, binds it, steps it once and closes it, then reads the
 * connection's last inserted row id.
 */
package storage.dao

import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection
import storage.model.ArbitraryStorage

/** Inserts (or replaces) [storage] through [dao] and gives its row id; [kind] 0 is the only one used. */
class InsertStorageTask(
    @JvmField val kind: Int,
    @JvmField val dao: ArbitraryStoragesDao,
    @JvmField val storage: ArbitraryStorage,
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        // With OR REPLACE, a row that clashes on a unique constraint of the table is deleted and
        // this one is inserted in its place, so the returned id can differ from the old row's.
        val statement = connection.prepare(
            "INSERT OR REPLACE INTO `ArbitraryStorage` (`accountIdentifier`,`key`,`object`,`value`) VALUES (?,?,?,?)"
        )
        try {
            statement.bindLong(1, storage.accountIdentifier)
            storage.key?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            storage.objectString?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            storage.value?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            statement.step()
        } finally {
            statement.close()
        }
        return getLastInsertedRowId(connection)
    }
}
