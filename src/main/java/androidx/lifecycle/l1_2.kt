package androidx.lifecycle

import app.db.Contact
import contactsdb.ContactsDao

/**
 * A database step run on a connection; [kind] picks it. Kind 2 inserts the contact [second]
 * through the contacts DAO [first].
 */
class l1_2(val kind: Int, val first: Any?, val second: Any?) : (ka.a_2?) -> Any? {
    override fun invoke(connection: ka.a_2?): Any? = when (kind) {
        2 -> (first as ContactsDao).insert(connection!!, listOf(second as Contact))
        else -> throw IllegalArgumentException("No database step of kind $kind")
    }
}
