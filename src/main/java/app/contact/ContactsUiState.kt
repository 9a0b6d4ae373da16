package app.contact

/**
 * UI state for the Contacts screen.
 */
internal data class ContactsUiState(
    val loading: Boolean,
    val syncing: Boolean,
    val contacts: List<ContactItem>,
    val searchQuery: String,
    val error: String?,
    val unauthorized: Boolean,
    val addSheetOpen: Boolean,
    val savingContact: Boolean,
    val addError: String?,
    val selectedContact: ContactItem?
)
