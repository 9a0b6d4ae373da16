package contactsdb

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.db.Contact
import app.db.ValueCache

/**
 * The contacts table of [db]. Reads and deletes are DaoQueryCallback's statements; rows are
 * written here, a row with the same account and uid being replaced.
 */
class ContactsDao(@JvmField val db: RoomDatabase) {
    /** The same contacts insert as SyncRepository's (ValueCache kind 0). */
    private val insertAdapter = ValueCache(0)

    fun insert(connection: SQLiteConnection, contacts: Iterable<Contact>) = insertAdapter.insert(connection, contacts)
}
