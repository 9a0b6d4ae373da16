package actions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.contact.ContactsUiState
import app.contact.ContactsViewModel
import app.contact.TaskRunnable
import app.ui.ContactRow

/**
 * The contacts under the pull-to-refresh box (ScreenLambda kind 7): those holding the search text; a tap on a row
 * opens the contact.
 */
internal class RefreshContent(private val kind: Int, private val state: State<*>, private val viewModel: ContactsViewModel) :
    Function3<Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        val ui = state.value as ContactsUiState
        val query = ui.searchQuery.trim()
        val contacts = ui.contacts.filter {
            query.isEmpty() || it.displayName.contains(query, true) || it.email.contains(query, true) || it.phone.contains(query)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(contacts) { contact -> ContactRow(contact, Modifier, TaskRunnable(0, viewModel, contact), currentComposer, 0) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
