package app.files

import androidx.compose.runtime.MutableState
import app.api.NotificationItem
import app.api.NotificationsApi
import app.account.SessionExpiredException as UnauthorizedException
import app.auth.AuthSession
import app.server.ServerConfig
import app.talk.RoomViewModel
import app.talk.getRecentMessages
import app.talk.getRooms
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Each function only builds a suspend block for a caller to launch in its own scope. Nothing runs
 * until that block is invoked.
 */
object FileLoadAction {

    /**
     * Loads the folder at [path] into the view model state. If loading fails and the path is blank,
     * the root listing is used instead and the error is still reported.
     */
    fun loadFiles(
        viewModel: FilesViewModel,
        path: String,
        session: AuthSession
    ): suspend CoroutineScope.() -> Unit = {
        val repository = viewModel.uploader
        val state = viewModel.stateFlow
        state.value = state.value.copy(
            loading = true,
            currentPath = path,
            browseMode = FileLocation.AllFiles,
            error = null,
            selectedPaths = emptySet()
        )
        val result = runCatching { repository.listFolder(session, path) }
        result.onSuccess { files ->
            state.value = state.value.copy(
                loading = false,
                items = viewModel.sortAndFilter(files, state.value),
                currentPath = path,
                error = null
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Only the blank path falls back to the root listing. If that listing also fails, the
            // list is empty, and the original error from listFolder is still reported.
            val fallback = if (path.isBlank()) {
                runCatching { repository.listFolder(session, "") }.getOrDefault(emptyList())
            } else {
                emptyList()
            }
            state.value = state.value.copy(
                loading = false,
                items = viewModel.sortAndFilter(fallback, viewModel.state.value),
                currentPath = path,
                error = error.message
                    ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0444\u0430\u0439\u043b\u044b",
                unauthorized = error is UnauthorizedException
            )
        }
    }

    /** Saves the edited file on the IO dispatcher and closes the editor on success. */
    fun saveFile(
        service: FileEditService,
        session: AuthSession,
        draft: FileDraft,
        content: MutableState<String>,
        isSaving: MutableState<Boolean>,
        isEditing: MutableState<Boolean>,
        errorMessage: MutableState<String?>
    ): suspend CoroutineScope.() -> Unit = {
        runCatching {
            // Only the save call moves to the IO dispatcher. The state writes below run on the
            // caller's dispatcher.
            withContext(Dispatchers.IO) {
                service.save(session, draft, content.value)
            }
        }.onSuccess {
            // isSaving is cleared in both branches. isEditing is cleared only on success, so a
            // failed save keeps the editor and its content open.
            isSaving.value = false
            isEditing.value = false
        }.onFailure { error ->
            errorMessage.value = error.message
                ?: "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f"
            isSaving.value = false
        }
    }

    /** Records the token together with the session's server URL and registers it, under the shared lock. */
    fun registerWithServer(
        config: ServerConfig,
        session: AuthSession,
        token: String
    ): suspend CoroutineScope.() -> Unit = {
        ServerRegistration.mutex.withLock {
            // Any failure, including from serverUrl or register, is discarded here. withLock still
            // releases the mutex.
            runCatching {
                val serverUrl = config.serverUrl(session).trim().trimEnd('/')
                if (!serverUrl.isBlank()) {
                    // These fields are written before register is called. If register throws,
                    // the previous token, URL and time are restored before runCatching swallows
                    // the failure.
                    val previousToken = ServerRegistration.registeredToken
                    val previousServerUrl = ServerRegistration.registeredServerUrl
                    val previousAt = ServerRegistration.registeredAt
                    ServerRegistration.registeredToken = token
                    ServerRegistration.registeredServerUrl = serverUrl
                    ServerRegistration.registeredAt = System.currentTimeMillis()
                    try {
                        ServerRegistration.register(session, serverUrl)
                    } catch (e: Throwable) {
                        ServerRegistration.registeredToken = previousToken
                        ServerRegistration.registeredServerUrl = previousServerUrl
                        ServerRegistration.registeredAt = previousAt
                        throw e
                    }
                }
            }
        }
    }

    /** Loads the folder held in [path] into [files], reporting errors through the given states. */
    fun loadFolder(
        onUnauthorized: () -> Unit,
        isLoading: MutableState<Boolean>,
        error: MutableState<String?>,
        repository: FilesRepository,
        session: AuthSession,
        path: MutableState<String>,
        files: MutableState<List<FileItem>>
    ): suspend CoroutineScope.() -> Unit = {
        isLoading.value = true
        error.value = null
        try {
            // files is assigned only when listing succeeds. On an authorization failure the
            // previous list stays and no error text is set.
            files.value = withContext(Dispatchers.IO) {
                repository.listFolder(session, path.value)
            }
        } catch (e: UnauthorizedException) {
            onUnauthorized()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.message
                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0444\u0430\u0439\u043b\u044b"
            files.value = emptyList()
        } finally {
            // Runs on every outcome, including cancellation, so the loading flag never stays set.
            isLoading.value = false
        }
    }

    /** Loads the messages of a room, caches them offline and remembers the newest message id. */
    fun loadMessages(
        viewModel: RoomViewModel,
        session: AuthSession,
        roomId: String
    ): suspend CoroutineScope.() -> Unit = {
        val state = viewModel.state
        state.value = state.value.copy(loading = true, error = null)
        runCatching { session.getRecentMessages(roomId) }
            .onSuccess { messages ->
                viewModel.cursor = messages.maxOfOrNull { it.id } ?: 0L
                // The offline copy is written before the state changes. With no repository,
                // nothing is cached.
                viewModel.repository?.saveMessages(roomId, messages)
                viewModel.state.value = viewModel.state.value.copy(
                    loading = false,
                    messages = messages,
                    error = null
                )
                // Called after the new messages are in state, so the callback sees them.
                viewModel.markItem(roomId)
            }
            .onFailure { error ->
                state.value = state.value.copy(
                    loading = false,
                    // The error is only shown when there is nothing to display yet
                    error = if (state.value.messages.isEmpty()) error.message else null,
                    unauthorized = error is UnauthorizedException
                )
            }
    }

    /**
     * Reloads the messages of [roomId] when it is the active room, then reloads the room list.
     * Failures are ignored silently.
     */
    fun refresh(
        viewModel: RoomViewModel,
        roomId: String?,
        session: AuthSession
    ): suspend CoroutineScope.() -> Unit = {
        val offlineRepository = viewModel.repository
        val activeRoomId = viewModel.state.value.selectedRoomToken
        if (!roomId.isNullOrBlank() && roomId == activeRoomId) {
            // This refresh leaves loading alone. An empty result keeps the previous
            // cursor, while loadMessages resets it to 0.
            runCatching { session.getRecentMessages(roomId) }
                .onSuccess { messages ->
                    viewModel.cursor = messages.maxOfOrNull { it.id } ?: viewModel.cursor
                    offlineRepository?.saveMessages(roomId, messages)
                    viewModel.state.value = viewModel.state.value.copy(messages = messages, error = null)
                    viewModel.markItem(roomId)
                }
        }
        runCatching { session.getRooms() }
            .onSuccess { rooms ->
                offlineRepository?.saveQueued(rooms)
                // The room list reloads whether or not the message reload ran or succeeded.
                viewModel.state.value = viewModel.state.value.copy(rooms = rooms, error = null)
            }
    }

    /** Loads the notifications on the IO dispatcher; an authorization failure triggers both callbacks. */
    fun loadNotifications(
        api: NotificationsApi,
        session: AuthSession,
        notifications: MutableState<List<NotificationItem>>,
        isLoading: MutableState<Boolean>,
        onUnauthorized: () -> Unit,
        onSessionExpired: () -> Unit,
        errorMessage: MutableState<String?>
    ): suspend CoroutineScope.() -> Unit = {
        runCatching {
            withContext(Dispatchers.IO) {
                api.loadNotifications(session)
            }
        }.onSuccess { items ->
            notifications.value = items
            isLoading.value = false
        }.onFailure { error ->
            isLoading.value = false
            // An authorization failure calls onUnauthorized and then onSessionExpired, and sets no
            // error message.
            if (error is UnauthorizedException) {
                onUnauthorized()
                onSessionExpired()
            } else {
                errorMessage.value = error.message
                    ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f"
            }
        }
    }
}
