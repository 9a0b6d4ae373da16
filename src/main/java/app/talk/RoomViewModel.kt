package app.talk

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import sm.x0_2

class RoomViewModel(
    val repository: TalkOfflineRepository? = null
) : ViewModel() {
    val memberChange = FilterKind()
    val _uiState = x0_2(
        TalkUiState(
            loading = false,
            rooms = emptyList(),
            messages = emptyList(),
            selectedRoomToken = null,
            searchQuery = "",
            roomFilter = app.talk.ConversationFilter.ALL,
            showFilterSheet = false,
            collapseSystemMessages = true,
            openRoomLastReadMessageId = 0L,
            sending = false,
            uploading = false,
            error = null,
            unauthorized = false,
            participants = emptyList(),
            participantsLoading = false,
            showParticipants = false,
            showCreateRoom = false,
            createRoomMode = app.talk.ConversationType.ONE_TO_ONE,
            createRoomName = "",
            userSearchQuery = "",
            userSearchResults = emptyList(),
            selectedUsers = emptyList(),
            userSearchLoading = false,
            creatingRoom = false,
            replyToMessage = null,
            showRoomInfo = false,
            messageSearchQuery = "",
            messageSearchResults = emptyList(),
            messageSearchLoading = false,
            offlineCached = false,
            highlightMessageId = null,
            mentionCandidates = emptyList()
        )
    )

    var loadJob: Job? = null
    var uploadJob: Job? = null
    var syncJob: Job? = null
    var searchJob: Job? = null
    /** The running lookup of mention candidates; picking a mention cancels it. */
    var mentionJob: Job? = null
    var cursor: Long = 0L

    val uiState: StateFlow<TalkUiState> = _uiState.asStateFlow()
    // The room actions (send, load, search) write the state through this.
    @JvmField
    val state: x0_2<TalkUiState> = _uiState

    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
        uploadJob?.cancel()
        syncJob?.cancel()
        super.onCleared()
    }

    fun closeCreateRoom() {
        _uiState.value = _uiState.value.copy(
            showCreateRoom = false,
            createRoomName = "",
            userSearchQuery = "",
            userSearchResults = emptyList(),
            selectedUsers = emptyList(),
            creatingRoom = false
        )
    }

    fun closeFilterSheet() {
        _uiState.value = _uiState.value.copy(showFilterSheet = false)
    }

    fun closeParticipants() {
        _uiState.value = _uiState.value.copy(showParticipants = false)
    }

    fun closeRoomInfo() {
        _uiState.value = _uiState.value.copy(showRoomInfo = false)
    }

    fun setReplyTo(message: TalkMessage?) {
        _uiState.value = _uiState.value.copy(replyToMessage = message)
    }

    // The room list's search field, filter chip and new-chat button (ScreenLambda kind 12).
    fun setSearchQuery(query: String) {
        _uiState.value = _uiState.value.copy(searchQuery = query)
    }

    fun openFilterSheet() {
        _uiState.value = _uiState.value.copy(showFilterSheet = true)
    }

    // The first commit's ChatActionInvoker kind 3: the sheet opens with its fields reset.
    fun openCreateRoom() = ChatActionInvoker(3, this)()

    fun setFilter(filter: app.talk.ConversationFilter) {
        _uiState.value = _uiState.value.copy(roomFilter = filter, showFilterSheet = false)
    }

    fun openRoom(session: AuthSession, roomToken: String, messageId: Long?) {
        // Reset before loading so the previous room's cursor isn't reused.
        cursor = 0L
        val room = _uiState.value.rooms.firstOrNull { it.token == roomToken }
        // Resumes from the cached room's last read message, or 0 when the room isn't in the
        // current list.
        val resumeFrom = room?.lastReadMessage ?: 0L
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            loadRoom(session, roomToken, false, resumeFrom, messageId)
        }
    }

    fun resumeRoom(session: AuthSession, roomToken: String, messageId: Long?) = openRoom(session, roomToken, messageId)

    /** Sends [text] to [token], replying to the chosen message: the first commit's [syncRoom]. */
    suspend fun sendMessage(session: AuthSession, token: String, text: String) = coroutineScope {
        syncRoom(text, this@RoomViewModel, session, token)
    }

    /** Adds the page before the oldest shown message, unless the list no longer holds [count] messages. */
    suspend fun loadMessages(session: AuthSession, token: String, count: Int) {
        val shown = _uiState.value.messages
        val oldest = shown.filter { it.id > 0 }.minOfOrNull { it.id } ?: return
        if (shown.size != count) return
        runCatching { session.getMessages(token, oldest, false, 0) }
            .onSuccess { older ->
                // The pending and failed bubbles (ids <= 0) stay at the end, as performSync keeps them.
                val current = _uiState.value.messages
                _uiState.value = _uiState.value.copy(messages = mergeById(current.filter { it.id > 0 }, older) + current.filter { it.id <= 0 })
            }
            .onFailure { _uiState.value = _uiState.value.copy(error = it.message, unauthorized = it is SessionExpiredException) }
    }

    /** Opens [token] again with [messageId] highlighted, keeping the list on screen. */
    suspend fun openMessage(session: AuthSession, token: String, messageId: Long) =
        loadRoom(session, token, true, _uiState.value.openRoomLastReadMessageId, messageId)

    suspend fun searchMessages(session: AuthSession, token: String, query: String) {
        _uiState.value = _uiState.value.copy(messageSearchQuery = query, messageSearchLoading = true)
        val found = runCatching { session.searchMessages(token, query) }
        _uiState.value = _uiState.value.copy(
            messageSearchResults = found.getOrDefault(emptyList()),
            messageSearchLoading = false,
            error = found.exceptionOrNull()?.message
        )
    }

    /** Looks up users for [query] after a short pause (the first commit's [LoadRoomCoroutine] kind 2). */
    suspend fun searchContacts(session: AuthSession, query: String) = LoadRoomCoroutine(2, this, session, query).run()

    /** Leaves [room]: it goes from the list at once and comes back when the server refuses. */
    suspend fun leaveRoom(session: AuthSession, token: String, room: TalkRoom) {
        dropRoom(token)
        runCatching { session.leaveRoom(token) }.onFailure { e ->
            _uiState.value = _uiState.value.copy(rooms = _uiState.value.rooms + room, error = e.message, unauthorized = e is SessionExpiredException)
        }
    }

    suspend fun deleteRoom(session: AuthSession, token: String) {
        runCatching { session.deleteRoom(token) }
            .onSuccess { dropRoom(token) }
            .onFailure { e -> _uiState.value = _uiState.value.copy(error = e.message, unauthorized = e is SessionExpiredException) }
    }

    private fun dropRoom(token: String) {
        val current = _uiState.value
        _uiState.value = current.copy(
            rooms = current.rooms.filter { it.token != token },
            selectedRoomToken = current.selectedRoomToken.takeIf { it != token },
            messages = if (current.selectedRoomToken == token) emptyList() else current.messages
        )
    }

    fun retryLoad(session: AuthSession) {
        val token = _uiState.value.selectedRoomToken ?: return
        // Flags are set before the background load so the participant panel shows loading at once.
        _uiState.value = _uiState.value.copy(
            participantsLoading = true,
            showParticipants = true,
            error = null
        )
        viewModelScope.launch(Dispatchers.IO) {
            loadParticipants(session, token)
        }
    }

    fun reload(session: AuthSession) {
        loadJob?.cancel()
        loadJob = null
        // Read the token before the state below clears selectedRoomToken, or the reload would have
        // no room to load.
        val token = _uiState.value.selectedRoomToken
        cursor = 0L
        _uiState.value = _uiState.value.copy(
            messages = emptyList(),
            selectedRoomToken = null,
            error = null,
            participants = emptyList(),
            showParticipants = false
        )
        if (token != null) {
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                loadRoom(session, token, false, null, null)
            }
        }
    }

    fun refresh(session: AuthSession) {
        viewModelScope.launch(Dispatchers.IO) {
            performSync(session)
        }
    }

    fun syncSession(session: AuthSession) {
        // Does nothing when no room is selected.
        val token = _uiState.value.selectedRoomToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            performSync(session, token)
        }
    }

    fun markItem(token: String) {
        val current = _uiState.value
        _uiState.value = current.copy(
            rooms = current.rooms.map { room ->
                if (room.token == token) room.copy(unreadMention = false) else room
            }
        )
    }

    // Takes the provider's display name; otherwise builds a name from the MIME type's extension.
    fun resolveFileName(
        context: Context,
        uri: Uri,
        mime: String
    ): String {
        val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        val name = cursor?.use {
            if (it.moveToFirst()) {
                // getColumnIndex returns -1 when the provider lacks the column.
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Blank or whitespace-only names count as missing and fall through to the
                // MIME-based name.
                if (index >= 0) it.getString(index)?.trim()?.takeIf { text -> text.isNotBlank() } else null
            } else null
        }
        if (name != null) return name
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)?.takeIf { it.isNotBlank() }
        // Example: "image/png" gives "upload.png"; an unknown type gives "upload.bin".
        return if (ext != null) "upload.$ext" else "upload.bin"
    }

    // Entries of the second list replace those of the first with the same id; the first list's ids <= 0 are dropped.
    fun mergeById(
        nextPage: List<TalkMessage>,
        page: List<TalkMessage>
    ): List<TalkMessage> {
        // An empty second list returns the first one unchanged: unsorted and still holding ids <=
        // 0.
        if (page.isEmpty()) return nextPage
        val map = LinkedHashMap<Long, TalkMessage>()
        // The filter applies only to the first list, so second-list entries with id <= 0 survive.
        // Example: first ids [3, 1, 0] and second ids [2, 3] give [1, 2, 3], with 3 taken from the
        // second list.
        nextPage.filter { it.id > 0 }.forEach { map[it.id] = it }
        page.forEach { map[it.id] = it }
        // Insertion order puts ids found only in the second list last, so this sort restores
        // ascending ids.
        return map.values.sortedBy { it.id }
    }

    /**
     * Opens [token]: its recent messages, read position [lastRead] and the message to highlight.
     * Fetched messages go to the offline cache; when the server cannot be reached the cached ones
     * stand in. [refresh] keeps the list on screen instead of showing the spinner.
     */
    private suspend fun loadRoom(session: AuthSession, token: String, refresh: Boolean, lastRead: Long?, highlightId: Long?) {
        _uiState.value = _uiState.value.copy(
            loading = !refresh,
            selectedRoomToken = token,
            error = null,
            openRoomLastReadMessageId = lastRead ?: 0L,
            highlightMessageId = highlightId
        )
        runCatching { session.getRecentMessages(token) }
            // A load whose room was left while the request ran (openRoom cancels it) writes nothing.
            .also { currentCoroutineContext().ensureActive() }
            .onSuccess { messages ->
                cursor = messages.maxOfOrNull { it.id } ?: 0L
                repository?.saveMessages(token, messages)
                _uiState.value = _uiState.value.copy(loading = false, messages = messages, offlineCached = false)
                markItem(token)
            }
            .onFailure { e ->
                val cached = repository?.loadMessages(token).orEmpty()
                _uiState.value = _uiState.value.copy(
                    loading = false,
                    messages = cached,
                    offlineCached = cached.isNotEmpty(),
                    error = e.message,
                    unauthorized = e is SessionExpiredException
                )
            }
    }

    /** Loads the participants of [token] into the participants sheet (the first commit's [LoadRoomCoroutine] kind 1). */
    private suspend fun loadParticipants(session: AuthSession, token: String) = LoadRoomCoroutine(1, this, session, token).run()

    /**
     * Refreshes the room list (cached for offline use; the cached list stands in when the server
     * cannot be reached) and, with a [token], takes the room's recent messages into the shown ones.
     */
    private suspend fun performSync(session: AuthSession, token: String? = null) {
        runCatching { session.getRooms() }
            .onSuccess { rooms ->
                repository?.saveQueued(rooms)
                _uiState.value = _uiState.value.copy(rooms = rooms, offlineCached = false)
            }
            .onFailure { e ->
                val current = _uiState.value
                val cached = if (current.rooms.isEmpty()) repository?.loadQueued().orEmpty() else current.rooms
                _uiState.value = current.copy(
                    rooms = cached,
                    offlineCached = current.rooms.isEmpty() && cached.isNotEmpty(),
                    error = e.message,
                    unauthorized = e is SessionExpiredException
                )
            }
        if (token == null) return
        // The room is read again as syncRoom does after a send, so an edited text or a new reaction (the server
        // changes the message itself) shows too; the pending and failed bubbles (ids <= 0) stay.
        runCatching { session.getRecentMessages(token) }
            .onSuccess { recent ->
                if (recent.isEmpty()) return@onSuccess
                val shown = _uiState.value.messages
                val merged = mergeById(shown, recent)
                cursor = merged.maxOfOrNull { it.id } ?: cursor
                repository?.saveMessages(token, merged)
                _uiState.value = _uiState.value.copy(messages = merged + shown.filter { it.id <= 0 })
            }
    }
}
