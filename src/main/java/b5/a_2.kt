package b5

import app.auth.AuthSession
import app.contact.ContactsViewModel

/** Kind 8: the add-contact sheet's save: creates the contact (name, e-mail, phone) for the account. */
class a_2(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(name: Any?, email: Any?, phone: Any?) {
        (first as ContactsViewModel).addContact(second as AuthSession, name as String, email as String, phone as String)
    }
}
