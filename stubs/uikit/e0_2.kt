package uikit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import app.contact.ContactsUiState
import app.contact.ContactsViewModel
import app.contact.TaskRunnable
import app.ui.ContactRow
import app.ui.SearchContactsEmptyState

/**
 * The contacts screen's list (kind 7): the search field and the add button over the contacts that
 * hold the search text; a tap on a row opens the contact.
 */
internal class e0_2(
    private val viewModel: ContactsViewModel,
    private val account: AuthSession,
    private val state: State<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { ContactList() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    private fun ContactList() {
        val ui = state.value as ContactsUiState
        val query = ui.searchQuery.trim()
        val contacts = ui.contacts.filter {
            query.isEmpty() || it.displayName.contains(query, true) || it.email.contains(query, true) || it.phone.contains(query)
        }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                SearchContactsEmptyState(account.serverUrl, ui.searchQuery, viewModel::setSearchQuery, Modifier.weight(1f), currentComposer, 0)
                IconButton(onClick = viewModel::openAddSheet) { Icon(Icons.Filled.Add, contentDescription = null) }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(contacts) { contact -> ContactRow(contact, Modifier, TaskRunnable(0, viewModel, contact), currentComposer, 0) }
            }
        }
    }
}
