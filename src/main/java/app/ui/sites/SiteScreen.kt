/*
 * Draws the contacts search by running a composable lambda directly on the caller's Composer, with
 * the changed flags ORed with 1. Edits go into the site's text flow, and the list shows the given
 * state's contacts.
 */
package app.ui.sites

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.state.ContactsUiState
import app.ui.state.ExternalSite

/**
 * The contacts search as app.ui.state.ScreenContentLambda kind 1 reaches it (flags and Composer first): the
 * search field over [site]'s text (a search reloads it) and the found contacts of [uiState].
 */
@Suppress("UNCHECKED_CAST")
fun SiteContent(changed: Int, composer: Composer, uiState: ContactsUiState, site: ExternalSite) {
    (@Composable {
        // collectAsState subscribes to textFlow, so each edit the field writes back recomposes it
        // with the new text.
        val text = site.textFlow.collectAsState()
        Column {
            // The field is single-line with the Search IME action, so the keyboard key calls
            // refresh instead of adding a newline.
            TextField(
                text.value, { site.textFlow.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { site.refresh() })
            )
            // A row shows the contact's label, or its id if the label is null, or nothing if both
            // are null.
            LazyColumn { items(uiState.contacts) { Text(it.label ?: it.id.orEmpty(), Modifier.padding(16.dp)) } }
        }
    } as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
