package app.talk

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RoomViewModel(
    val repository: TalkOfflineRepository? = null
) : ViewModel() {
    val memberChange = FilterKind()
    private val _uiState = MutableStateFlow(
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
            errorMessage = null,
            unauthorized = false,
            participants = emptyList(),
            participantsLoading = false,
            showParticipants = false,
            showCreateRoom = false,
            conversationType = app.talk.ConversationType.ONE_TO_ONE,
            createRoomName = "",
            newRoomDescription = "",
            pendingUploads = emptyList(),
            pendingReactions = emptyList(),
            isSyncing = false,
            isLoadingMore = false,
            replyToMessage = null,
            showNotice = false,
            notice = "",
            typingUsers = emptyList(),
            canLoadMore = false,
            hasMore = false,
            lastSyncTimestamp = null,
            pendingQueue = emptyList()
        )
    )

    var loadJob: Job? = null
    var uploadJob: Job? = null
    var syncJob: Job? = null
    var cursor: Long = 0L

    val uiState: StateFlow<TalkUiState> = _uiState.asStateFlow()

    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
        uploadJob?.cancel()
        syncJob?.cancel()
        super.onCleared()
    }

    fun resetState() {
        // Stops any running upload along with clearing the pending uploads below.
        uploadJob?.cancel()
        _uiState.value = _uiState.value.copy(
            showCreateRoom = false,
            createRoomName = "",
            newRoomDescription = "",
            pendingUploads = emptyList(),
            pendingReactions = emptyList(),
            isLoadingMore = false
        )
    }

    fun clearPending() {
        _uiState.value = _uiState.value.copy(showFilterSheet = false)
    }

    fun clearNotice() {
        _uiState.value = _uiState.value.copy(showParticipants = false)
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(showNotice = false)
    }

    fun setUpload(message: TalkMessage?) {
        _uiState.value = _uiState.value.copy(replyToMessage = message)
    }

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
        viewModelScope.launch(Dispatchers.IO) {
            loadRoom(session, roomToken, false, resumeFrom, messageId)
        }
    }

    fun retryLoad(session: AuthSession) {
        val token = _uiState.value.selectedRoomToken ?: return
        // Flags are set before the background load so the participant panel shows loading at once.
        _uiState.value = _uiState.value.copy(
            participantsLoading = true,
            showParticipants = true,
            errorMessage = null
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
            errorMessage = null,
            participants = emptyList(),
            showParticipants = false
        )
        if (token != null) {
            viewModelScope.launch(Dispatchers.IO) {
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
        nextPage.filter { it.messageId > 0 }.forEach { map[it.messageId] = it }
        page.forEach { map[it.messageId] = it }
        // Insertion order puts ids found only in the second list last, so this sort restores
        // ascending ids.
        return map.values.sortedBy { it.messageId }
    }
}
