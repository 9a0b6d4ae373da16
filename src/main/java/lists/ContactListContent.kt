package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import contacts.ContactDetails
import contacts.ContactEditViewModel

/** The contact list's rows (app.chat.ui.ComposeContentLambda kind 9): each contact of [items] by its name. */
class ContactListContent(private val items: MutableState<Any?>, viewModel: ContactEditViewModel, kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val contacts = items.value as List<ContactDetails>
        scope.items(contacts) { Text(it.displayName) }
    }
}
