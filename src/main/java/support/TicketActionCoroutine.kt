/*
 * Suspend actions for the support ticket chat, the talk tab's room creation and the notification
 * sheet, each built around a remote call and a view model's state. The ticket and room actions
 * first set a loading or sending flag and run the call inside runCatching. On success they write
 * the new data and clear the flag. On failure they store the error message and set unauthorized
 * when the error is a SessionExpiredException. TicketActionCoroutine holds createRoom or
 * runNotificationAction as a block that a launcher can invoke with a continuation, and the ticket
 * actions end by calling startLoading or refreshTickets on the view model.
 */
package support

import androidx.lifecycle.o1_2
import app.account.Notification2
import app.account.NotificationViewModel
import app.account.SessionExpiredException
import app.auth.AuthSession
import app.talk.ConversationType
import app.talk.RoomViewModel
import app.talk.TalkUiState
import app.talk.TalkUserCandidate
import app.talk.createGroupRoom
import app.talk.createOneToOneRoom
import app.talk.getRooms
import dm.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import t2.u0_2

/**
 * Selects the ticket and clears the message list before loading, so the previous ticket's messages
 * never show under the new selection while the load runs.
 */
internal suspend fun openTicket(
    viewModel: SupportViewModel,
    ticket: SupportTicket,
    config: SupportConfig,
    ticketNumber: String,
    session: AuthSession
) {
    viewModel.mutableState.update { it.copy(
        loading = true,
        selectedTicket = ticket,
        messages = emptyList(),
        error = null
    ) }
    // If listMessages fails, the read request and the unread update are both skipped, so the
    // ticket stays marked unread.
    runCatching {
        viewModel.store.listMessages(config, ticketNumber)
    }.onSuccess { messages ->
        // Tell the server the ticket has been read, when the backend supports it
        if (config.clientReadReceipts) runCatching {
            // The read request runs in its own runCatching whose result is dropped, so a failed
            // receipt still lets the ticket list and messages update below.
            val client = SupportTicketApi.createClient()
            val ItemHttpRequest = o1_2(4)
            ItemHttpRequest.l0("${config.supportApiBase}/api/client/tickets/${SupportTicketApi.urlEncode(ticketNumber)}/read")
            ItemHttpRequest.V(SupportTicketApi.buildHeaders(config))
            ItemHttpRequest.Z(
                "POST",
                fn.s_2.d("", null)
            )
            // use closes the response once the block returns.
            client.c(ItemHttpRequest.v()).f().use { response ->
                response.Z
            }
        }
        // Only the ticket with a matching number is marked read, whether or not the receipt call
        // succeeded; for example, opening ticket 9 when tickets 7 and 9 are listed leaves 7 as it
        // was.
        viewModel.mutableState.update { current ->
            val updatedTickets =
                current.tickets.map { t ->
                    if (t.ticketNumber == ticketNumber) t.copy(unread = false) else t
                }
            current.copy(
                loading = false,
                tickets = updatedTickets,
                // Another ticket opened meanwhile keeps its own messages.
                messages = if (current.selectedTicket?.ticketNumber == ticketNumber) messages else current.messages
            )
        }
        // startLoading is reached only on the success path, after the state above has been
        // written.
        viewModel.startLoading()
    }.onFailure { error ->
        viewModel.mutableState.update {
            // copy writes unauthorized on every failure, so any error other than a session expiry
            // sets it back to false.
            it.copy(
                loading = false,
                error = error.message,
                unauthorized = error is SessionExpiredException
            ) }
    }
}

/**
 * Sends the text and files, then reloads the thread; sending stays true through both calls and is
 * cleared only after the reload has finished or failed.
 */
internal suspend fun sendMessage(
    viewModel: SupportViewModel,
    config: SupportConfig,
    ticket: SupportTicket,
    text: String,
    files: List<SupportPendingFile>,
    session: AuthSession
) {
    viewModel.mutableState.update { it.copy(sending = true, error = null) }
    runCatching {
        viewModel.store.sendMessage(
            config,
            ticket.ticketNumber,
            text,
            files
        )
    }.onSuccess {
        // A failed reload does not undo the send: its error is recorded and the messages already
        // in state are kept.
        val messages = runCatching {
            viewModel.store.listMessages(
                config,
                ticket.ticketNumber
            )
        }.getOrElse { error ->
            viewModel.mutableState.update {
                it.copy(
                    error = error.message,
                    unauthorized = error is SessionExpiredException
                ) }
            // Read after the error update, which leaves the message list unchanged, so this is the
            // list the user already sees.
            viewModel.mutableState.value.messages
        }
        // Pending files are cleared only after a successful send; when the send fails they remain
        // in state.
        viewModel.mutableState.update { it.copy(
            sending = false,
            messages = messages,
            chatPendingFiles = emptyList()
        ) }
        // The ticket list is refreshed even when the message reload failed.
        viewModel.refreshTickets(session)
    }.onFailure { error ->
        viewModel.mutableState.update {
            it.copy(
                sending = false,
                error = error.message,
                unauthorized = error is SessionExpiredException
            ) }
    }
}

/** A launch block of the chat tab or the notification sheet, built by the constructor that names its job. */
class TicketActionCoroutine private constructor(private val block: suspend () -> Unit) : Function2<Any?, Continuation<Any?>, Any?> {
    /** The chat tab's create-room launch block: creates the room from the state and users read at the tap. */
    constructor(
        viewModel: RoomViewModel,
        state: TalkUiState,
        session: AuthSession,
        participants: List<TalkUserCandidate>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this({ createRoom(viewModel, state, session, participants) })

    /** The notification sheet's dismiss, run after the entry left itemsState. */
    constructor(
        target: NotificationViewModel,
        session: AuthSession,
        notification: Notification2,
        onDismiss: a_2,
        onUnauthorized: a_2,
        scope: CoroutineScope,
        errorState: u0_2<Any?>,
        busyState: u0_2<Boolean>,
        itemsState: u0_2<Any?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this({ runNotificationAction(target, session, notification, onDismiss, onUnauthorized, scope, busyState, errorState, itemsState) })

    /**
     * Starts block directly with the caller's continuation and ignores the scope argument; it
     * returns COROUTINE_SUSPENDED when the block suspends, otherwise the block's result.
     */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        block.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * state is the snapshot taken at the tap, so mode, name and room list come from it, while loading
 * and results are written to the live view model state.
 */
private suspend fun createRoom(
    viewModel: RoomViewModel,
    state: TalkUiState,
    managedUrl: AuthSession,
    participants: List<TalkUserCandidate>
) {
    viewModel.state.value =
        viewModel.state.value.copy(
            loading = true,
            error = null
        )
    runCatching {
        when (state.createRoomMode) {
            // Only the first participant is used; an empty list throws NoSuchElementException,
            // which runCatching turns into the error state.
            ConversationType.ONE_TO_ONE -> managedUrl.createOneToOneRoom(participants.first().userId)

            ConversationType.GROUP -> {
                // The name is trimmed and then passed on as it is, even when the trim leaves it
                // empty.
                val groupName = state.createRoomName.trim()
                managedUrl.createGroupRoom(
                    groupName,
                    participants.map { it.userId }
                )
            }

            else -> {
                // Any other mode ends in the failure branch with loading cleared.
                throw NoWhenBranchMatchedException()
            }
        }
    }.onSuccess { room ->
        val rooms = listOf(room) + state.rooms.filter { it.token != room.token }
        // Falls back to the locally merged list when the room list cannot be reloaded
        val refreshed = runCatching { managedUrl.getRooms() }.getOrDefault(rooms)
        // The merged list puts the new room first and drops any older entry with the same token,
        // for example [A, B] plus a new B gives [B, A]; it is used only when getRooms fails. The
        // dialog fields and selected users are reset here.
        viewModel.state.value =
            viewModel.state.value.copy(
                loading = false,
                rooms = refreshed,
                showCreateRoom = false,
                createRoomName = "",
                userSearchQuery = "",
                userSearchResults = emptyList(),
                selectedUsers = emptyList()
            )
        // The new room is resumed only after the state already lists it.
        viewModel.resumeRoom(managedUrl, room.token, null)
    }.onFailure { error ->
        viewModel.state.value =
            viewModel.state.value.copy(
                loading = false,
                error = error.message,
                unauthorized = error is SessionExpiredException
            )
    }
}

/**
 * Runs the notification action on the IO dispatcher. A successful action changes no state here,
 * and only a failure leads to further steps.
 */
private suspend fun runNotificationAction(
    viewModel: NotificationViewModel,
    managedUrl: AuthSession,
    notification: Notification2,
    json: a_2,
    notificationMetadata: a_2,
    scope: CoroutineScope,
    notificationActions: u0_2<Boolean>,
    notificationActionError: u0_2<Any?>,
    notificationActionMessage: u0_2<Any?>
) {
    runCatching {
        withContext(Dispatchers.IO) {
            viewModel.performAction(
                managedUrl,
                notification
            )
        }
    }.onFailure { error ->
        if (error is SessionExpiredException) {
            // A session expiry calls a() on both callbacks and skips the reload.
            json.a()
            notificationMetadata.a()
        } else {
            // Any other error sets the busy flag, clears the error, and launches the reload in the
            // passed scope, so this function returns without waiting for it.
            notificationActions.value = true
            notificationActionError.value = null
            scope.launch {
                // reloadActions receives the items, busy and error holders together with both
                // callbacks so that it can update them itself.
                viewModel.reloadActions(
                    managedUrl,
                    notificationActionMessage,
                    notificationActions,
                    json,
                    notificationMetadata,
                    notificationActionError
                )
            }
        }
    }
}
