package app.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import app.sync2.SyncAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the state of the Contacts screen.
 */
internal class ContactsViewModel(val repository: SyncAdapter) : ViewModel() {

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
            repository.saveContact(contact, deleteDuplicates, refresh)
        }
    }
}
