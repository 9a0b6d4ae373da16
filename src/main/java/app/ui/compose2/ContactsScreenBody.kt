/*
 * Shows each contact as one padded text row in a LazyColumn, which composes only the rows on
 * screen.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.state.ContactCallback
import app.ui.state.ContactsUiState

/** The contacts screen's list: each contact's label (its id when it has none). */
@Composable
fun ContactsScreenBody(uiState: ContactsUiState, controller: ContactCallback, loadingState: State<Boolean>, padding: PaddingValues) {
    // The scaffold's padding goes on the list itself, so its first and last rows clear the bars.
    LazyColumn(Modifier.padding(padding)) {
        // A contact with neither a label nor an id gets an empty row, since orEmpty turns a null
        // id into "".
        items(uiState.contacts) { Text(it.label ?: it.id.orEmpty(), Modifier.padding(16.dp)) }
    }
}
