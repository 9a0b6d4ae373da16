package contacts

import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import app.sync2.SyncAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A contact as the contact sheet shows it. */
typealias ContactDetails = app.contact.ContactItem

/** The contact form's state: saving, and the last error shown under it. */
data class ContactFormState(val isSaving: Boolean, val error: String?)

/** The new-contact form (app.chat.ui.ComposeContentLambda kinds 8 and 9): creates the contact of [session] on the server. */
class ContactEditViewModel(private val repository: SyncAdapter, private val session: AuthSession) : ViewModel() {
    val state = sm.x0_2(ContactFormState(false, null))

    /** Creates the contact; true when the server took it, otherwise the error is in [state]. */
    suspend fun save(name: String, email: String, phone: String): Boolean {
        state.value = ContactFormState(true, null)
        val result = runCatching { withContext(Dispatchers.IO) { repository.createContact(session, name, email, phone) } }
        state.value = ContactFormState(false, result.exceptionOrNull()?.let { it.message ?: "" })
        return result.isSuccess
    }
}
