package contactsdb

import app.db.Contact
import app.db.DaoQueryCallback
import dbcalls.DbCalls

/**
 * The body of a contacts sync's write transaction: drops the stored rows of [accountKey] and
 * inserts [contacts] in their place. [completion] and [label] are the compiled lambda's and unused.
 */
class ContactReplace(
    private val dao: ContactsDao,
    private val accountKey: String,
    private val contacts: List<Contact>,
    completion: Any?,
    label: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        DbCalls.performSuspending(dao.db, DaoQueryCallback(accountKey, 1), false, true)
        DbCalls.performSuspending(dao.db, { connection -> dao.insert(connection!!, contacts) }, false, true)
    }
}
