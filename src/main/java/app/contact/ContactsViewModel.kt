package app.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionExpiredException
import app.auth.AuthSession
import app.sync2.SyncAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the state of the Contacts screen.
 */
internal class ContactsViewModel(val repository: SyncAdapter) : androidx.lifecycle.n1_2() {

    val state = MutableStateFlow(ContactsUiState(
        loading = false,
        syncing = false,
        contacts = emptyList(),
        searchQuery = "",
        error = null,
        unauthorized = false,
        addSheetOpen = false,
        savingContact = false,
        addError = null,
        selectedContact = null
    ))
    /**
     * This is the read-only view. state stays public and mutable so TaskRunnable can set
     * selectedContact through update.
     */
    val uiState: StateFlow<ContactsUiState> = state.asStateFlow()
    var pendingContact: AuthSession? = null
    var collectJob: Job? = null

    fun openAddSheet() {
        // Reopening the sheet clears the previous addError.
        state.update { it.copy(addSheetOpen = true, addError = null) }
    }

    fun saveContact(
        contact: AuthSession?,
        deleteDuplicates: Boolean = false,
        refresh: Boolean = false
    ) {
        // This runs off the main thread and is cancelled with viewModelScope. Its result is not
        // written into state.
        viewModelScope.launch(Dispatchers.IO) {
            // The synced rows reach state through the flow that load collects.
            runCatching { repository.syncContacts(contact!!, refresh) }
        }
    }

    /** Shows the stored contacts of [session] as they change, and syncs them with the server. */
    fun load(session: AuthSession) {
        pendingContact = session
        state.update { it.copy(loading = true, error = null) }
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            repository.observeContacts(session).collect { contacts ->
                @Suppress("UNCHECKED_CAST")
                state.update { it.copy(loading = false, contacts = contacts as List<ContactItem>) }
            }
        }
        sync(session, false)
    }

    /** Syncs the loaded account again, past the sync cache. */
    fun refresh() {
        pendingContact?.let { sync(it, true) }
    }

    /** Syncs the account's contacts; a failure shows its message, a refused account sets unauthorized. */
    private fun sync(session: AuthSession, force: Boolean) {
        state.update { it.copy(syncing = true, error = null) }
        viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { repository.syncContacts(session, force) } }
            if (session != pendingContact) return@launch
            val failure = result.exceptionOrNull()
            state.update {
                it.copy(
                    loading = false,
                    syncing = false,
                    contacts = result.getOrNull() ?: it.contacts,
                    error = failure?.let { e -> e.message ?: e.toString() },
                    unauthorized = failure is SessionExpiredException,
                )
            }
        }
    }

    /** The search field's text; the list shows the contacts that hold it. */
    fun setSearchQuery(query: String) {
        state.update { it.copy(searchQuery = query) }
    }

    fun closeAddSheet() {
        state.update { it.copy(addSheetOpen = false, addError = null) }
    }

    fun closeContactDetail() {
        state.update { it.copy(selectedContact = null) }
    }
}
