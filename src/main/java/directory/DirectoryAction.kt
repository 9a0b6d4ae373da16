package directory

import app.auth.AuthSession
import app.contact.ContactsViewModel

/** The contacts list's pull to refresh (ScreenLambda kind 7): syncs the contacts again. */
internal class DirectoryAction(
    private val viewModel: ContactsViewModel,
    private val session: AuthSession,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
