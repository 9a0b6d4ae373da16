package b5

import androidx.lifecycle.createContact
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import app.contact.ContactsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Kind 8: the add-contact sheet's save: creates the contact (name, e-mail, phone) for the account and reloads the list. */
class a_2(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(name: Any?, email: Any?, phone: Any?) {
        val viewModel = first as ContactsViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            createContact(viewModel, second as AuthSession, name as String, email as String, phone as String)
        }
    }
}
