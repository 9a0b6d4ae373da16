package contacts

import app.auth.AuthSession
import app.contact.ContactsViewModel

/** Kind 0: the contacts screen's retry: syncs the account's contacts again. */
internal class j_2(private val viewModel: ContactsViewModel, private val account: AuthSession, val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}
