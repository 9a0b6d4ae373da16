package contactsdb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.Contact

/**
 * The contacts table of [db]. Reads and deletes are DaoQueryCallback's statements; rows are
 * written here, a row with the same account and uid being replaced.
 */
class ContactsDao(@JvmField val db: RoomDatabase) {
    private val insertAdapter = object : EntityInsertAdapter<Contact>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `contacts` (`accountKey`,`uid`,`displayName`,`email`,`phone`,`bookName`," +
                "`photoBase64`,`photoMimeType`,`organization`,`title`,`address`,`website`,`birthday`,`emails`," +
                "`phones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Contact) {
            val values = listOf(
                entity.accountKey, entity.uid, entity.displayName, entity.email, entity.phone, entity.bookName,
                entity.photoBase64, entity.photoMimeType, entity.organization, entity.title, entity.address,
                entity.website, entity.birthday, entity.emails, entity.phones,
            )
            values.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
        }
    }

    fun insert(connection: SQLiteConnection, contacts: Iterable<Contact>) = insertAdapter.insert(connection, contacts)
}
