/*
 * Holds the support screen's state in one state flow and starts the background work that fills it.
 * startLoading fetches the config that refreshTickets and openTicket need, and until it arrives
 * they return without doing anything. Jobs run on the IO dispatcher in the view model's scope, and
 * each result is merged into the state with update, so concurrent writers don't overwrite each
 * other's fields.
 */
package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SupportViewModel : androidx.lifecycle.n1_2() {
    /**
     * store, api and repository all return this same client.
     */
    internal val store = ApiClient()
    internal val api: ApiClient get() = store

    /**
     * The state starts empty and idle, with no config, ticket or error.
     */
    internal val mutableState = MutableStateFlow(
        SupportUiState(
            loading = false,
            config = null,
            tickets = emptyList(),
            selectedTicket = null,
            messages = emptyList(),
            sending = false,
            showCreate = false,
            showComplaint = false,
            complaintSending = false,
            createPendingFiles = emptyList(),
            chatPendingFiles = emptyList(),
            downloadingAttachmentId = null,
            snackbar = null,
            error = null,
            unauthorized = false,
        ),
    )

    internal val state: StateFlow<SupportUiState> = mutableState.asStateFlow()
    internal val uiState get() = mutableState
    internal val repository: ApiClient get() = store

    /**
     * Written by startLoading and read synchronously by the other methods before they launch work.
     */
    internal var config: SupportConfig? = null
    private var loadJob: Job? = null
    private var pollJob: Job? = null
    private var openJob: Job? = null

    internal fun resetForSession(session: AuthSession) {
        mutableState.update { it.copy(
            selectedTicket = null,
            messages = emptyList(),
            showComplaint = false,
            chatPendingFiles = emptyList(),
        ) }
        // This uses the config already held, and with none loaded yet it does nothing.
        refreshTickets(session)
        startLoading()
    }

    internal fun startLoading() {
        // Cancelling the earlier load keeps a slower, older result from overwriting a newer
        // config.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val result = store.loadSupportConfig()
            config = result.config
            mutableState.update { it.copy(
                config = result.config,
                unauthorized = result.unauthorized,
                error = result.error,
            ) }
        }
    }

    internal fun refreshTickets(session: AuthSession) {
        // The config is captured here, so a later startLoading does not affect this request.
        val config = config ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val tickets = store.loadTickets(config)
            mutableState.update { it.copy(tickets = tickets) }
        }
    }

    internal fun openTicket(session: AuthSession, ticketNumber: String) {
        val config = config ?: return
        // Falls back to a placeholder ticket when it is not in the loaded list.
        val ticket = mutableState.value.tickets.firstOrNull { ticket -> ticket.ticketNumber == ticketNumber }
            ?: SupportTicket(ticketNumber, "—", "", "", false, "", "", null, "", "")
        // Only the most recently opened ticket writes its messages.
        openJob?.cancel()
        openJob = viewModelScope.launch(Dispatchers.IO) {
            // Messages are cleared first so the previous ticket's messages are not shown under the
            // new one.
            mutableState.update { it.copy(selectedTicket = ticket, messages = emptyList()) }
            val messages = store.loadMessages(session, config, ticketNumber)
            // Identity check: a later open, even of an equal placeholder, builds a different
            // object, so stale messages are dropped.
            mutableState.update { if (it.selectedTicket === ticket) it.copy(messages = messages) else it }
        }
    }

    internal fun setRefreshing(refreshing: Boolean) {
        mutableState.update { it.copy(showComplaint = refreshing, error = null) }
    }

    internal fun setShowDetails(show: Boolean) {
        // Hiding the form discards its pending files, while showing it keeps any files already
        // picked.
        mutableState.update { current -> current.copy(
            showCreate = show,
            createPendingFiles = if (show) current.createPendingFiles else emptyList(),
            error = null,
        ) }
    }

    /** Starts polling tickets (and the open ticket's messages) once the first list is in. */
    internal fun onTicketsLoaded() {
        // A running poll is kept, so repeated calls start at most one.
        if (pollJob?.isActive == true) return
        pollJob = viewModelScope.launch(Dispatchers.IO) { TaskLoadCoroutine(this@SupportViewModel).invoke(this) }
    }

    override fun onCleared() {
        loadJob?.cancel()
        pollJob?.cancel()
        super.onCleared()
    }
}
