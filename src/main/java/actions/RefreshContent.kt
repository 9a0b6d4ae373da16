package actions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.contact.ContactsUiState
import app.contact.ContactsViewModel
import app.calendar.ContentLambda

/**
 * The contacts under the pull-to-refresh box (ScreenLambda kind 7): those holding the search text, each drawn by the
 * first commit's list row (app.calendar.ContentLambda kind 1: the contact's row, a tap opens it, and a divider).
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
            val row = ContentLambda(1, contacts, viewModel)
            items(contacts.size) { index -> row(this, index, currentComposer, 0) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
