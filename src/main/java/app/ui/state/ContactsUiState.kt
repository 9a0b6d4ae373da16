package app.ui.state

import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser

/** What the contacts screen lists. */
data class ContactsUiState(val contacts: List<AutocompleteUser> = emptyList())
