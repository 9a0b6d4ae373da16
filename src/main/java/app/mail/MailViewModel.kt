/*
 * Holds the mail screen's state in one state flow and drives it from the account session.
 * Switching or refreshing a session loads the folder list, picks a folder and fetches its
 * messages; selecting a message shows a preview, fetches its detail and then its thread. Folder
 * pages are kept in an in-memory map keyed by each folder's cache key. The optional remoteSource
 * persists folders, pages, message details and sync times, so an opened folder can show held
 * messages at once and a failed load can fall back to them. Network calls go through one MailApi
 * instance on the IO dispatcher in viewModelScope, and fetchJob, detailJob and folderJob each hold
 * the latest launch of their kind so that a newer one can cancel it.
 */
package app.mail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import adapter.MailApi
import app.auth.AuthSession
import app.account.SessionExpiredException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * remoteSource may be null; then every persisting step is skipped, isStale always reports stale,
 * and a failed folder load has nothing to fall back to.
 */
class MailViewModel(
    val remoteSource: MailCache? = null,
) : ViewModel() {
    /**
     * The single MailApi instance; mailApi, api and store all return this same object.
     */
    val repository = MailApi()
    val mailApi: MailApi get() = repository
    val api: MailApi get() = repository
    /** Where the filter rules are saved (androidx.lifecycle.w0_2 kind 23). */
    val store: MailApi get() = repository
    /**
     * Starts with empty MailSearchParams; uiState, state and _state all expose this one holder, so
     * a write through any of them is seen through the others.
     */
    private val _uiState = sm.x0_2(MailUiState(searchParams = MailSearchParams()))
    val uiState: StateFlow<MailUiState> = _uiState.asStateFlow()
    /** Callers across the mail screen read and write the state under these names. */
    @JvmField val state: sm.x0_2<MailUiState> = _uiState
    val _state: MutableStateFlow<MailUiState> get() = _uiState

    /**
     * Folder pages keyed by getCacheKey(); a concurrent map because IO coroutines and the caller's
     * thread both read, replace and remove entries. restoreFolders fills it from the store,
     * switchSession empties it when forced, and evictFlaggedFolders drops the unread and starred
     * folders.
     */
    val cache: MutableMap<String, MailMessagesPage> = ConcurrentHashMap()
    val pendingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * The latest message-list load; switchSession and loadMessages cancel it before starting
     * anything new.
     */
    private var fetchJob: Job? = null
    /**
     * Holds the delayed mark-as-read launch from fetchThread; selectMessage cancels it before
     * opening another message.
     */
    var detailJob: Job? = null
    /**
     * The background body prefetch of one folder; each loadFolderItems call cancels the previous
     * one.
     */
    private var folderJob: Job? = null

    /**
     * The running list load is cancelled first, so a page requested under the previous session
     * cannot land after the switch. force empties the held pages, so every folder loads from
     * scratch. The folder load itself runs on IO.
     */
    fun switchSession(session: AuthSession, force: Boolean) {
        fetchJob?.cancel()
        if (force) {
            cache.clear()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadFolders(session, force)
        }
    }

    private suspend fun loadFolders(session: AuthSession, reset: Boolean) {
        // The spinner shows only when a folder is selected but nothing is listed; with messages on
        // screen the old list stays visible while it reloads.
        _uiState.update { it.copy(
            loading = it.messages.isEmpty() && it.selectedFolder != null,
            error = null,
        ) }
        val result = runCatching { repository.getFolders(session) }
        result.onSuccess { folders ->
            applyFolders(session, folders)
            // After applyFolders, the selected folder in state is already initialFolder, the old
            // selection or the first folder. This is therefore null only when there was no
            // selection and the list holds no folders, and then the spinner is simply turned off.
            val folder = folders.initialFolder ?: _uiState.value.selectedFolder
            if (folder != null) {
                loadMessages(session, folder, reset)
            } else {
                _uiState.update { it.copy(loading = false) }
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // With nothing listed yet and the session not refused, the folders and pages the mail cache
            // kept are shown (the first commit's restoreFolders), the open folder's page among them.
            val kept = if (_uiState.value.folders.isEmpty() && error !is SessionExpiredException) remoteSource?.fetchBootstrap(session) else null
            if (kept != null) {
                restoreFolders(this, session, kept)
                // The restored selection's held page, if there is one, goes on screen together
                // with its cursor, so paging can go on from it.
                val page = _uiState.value.selectedFolder?.let { cache[it.getCacheKey()] }
                if (page != null) _uiState.update { it.copy(loading = false, messages = page.messages, nextCursor = page.nextCursor) }
            }
            // The error is shown only when no messages are listed; otherwise the list stays and
            // only the spinner stops.
            if (_uiState.value.messages.isEmpty()) {
                setError(error)
            } else {
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    /** Loads the folders and the open folder again; force drops the cached pages first. */
    fun reload(session: AuthSession, force: Boolean) = switchSession(session, force)

    /**
     * The params are stored before the load because loadMessages reads them from state. Without a
     * selected folder only the params change.
     */
    fun setFilter(session: AuthSession, params: MailSearchParams) {
        _uiState.update { it.copy(searchParams = params) }
        val folder = _uiState.value.selectedFolder ?: return
        loadMessages(session, folder, reset = true)
    }

    fun selectMessage(session: AuthSession, messageId: Int) {
        // The pending mark-as-read of the previous message is cancelled before the new one opens.
        detailJob?.cancel()
        val message = _uiState.value.messages.find { it.id == messageId }
        // Fall back to the thread list when the message is not in the folder list
        val preview = if (message != null) {
            MailHtmlUtils.toPreview(message)
        } else {
            // This lookup runs before the update below empties threadMessages, so a message opened
            // from the expanded thread still gets a preview.
            _uiState.value.threadMessages.find { it.id == messageId }
                ?.let { MailHtmlUtils.toPreview(it) }
        }
        // The old thread is cleared and the preview shown at once; fetchThread later replaces the
        // preview, which it receives as its baseline.
        _uiState.update { it.copy(
            selectedMessageId = messageId,
            messageDetail = preview,
            messageLoading = true,
            threadMessages = emptyList(),
            threadExpanded = false,
            error = null,
        ) }
        viewModelScope.launch(Dispatchers.IO) {
            fetchThread(session, messageId, preview, true)
        }
    }

    fun downloadAttachment(session: AuthSession, messageId: Int, attachment: MailAttachment, onResult: (Result<ByteArray>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // An exception from getAttachment is caught and reaches onResult as a failed Result;
            // it is not thrown.
            val result = runCatching { repository.getAttachment(session, messageId, attachment) }
            // The file is saved and opened, or the failure shown, on the main thread.
            withContext(Dispatchers.Main) { onResult(result) }
        }
    }

    /** Closes the "create a task" and "create an event" sheets. */
    fun dismissCreateSheets() = _uiState.update { it.copy(createTaskSheetOpen = false, createEventSheetOpen = false) }

    /**
     * Resets only the attachment preview fields; nothing else in the state changes.
     */
    fun clearState() {
        _uiState.update { it.copy(
            previewAttachment = null,
            previewData = null,
            previewLoading = false,
            previewFailed = false,
        ) }
    }

    /**
     * Does nothing without labelMessageId. The transformed list is sent only to the server.
     * labelsSaving is set before the launch and cleared when the call ends, along with the error
     * message, which is null on success.
     */
    fun updateLabels(session: AuthSession, transform: (List<String>) -> List<String>) {
        val messageId = _uiState.value.labelMessageId ?: return
        val labels = transform(_uiState.value.labelSelection)
        _uiState.update { it.copy(labelsSaving = true, labelsError = null) }
        viewModelScope.launch(Dispatchers.IO) {
            val error = runCatching { repository.setLabels(session, messageId, labels) }.exceptionOrNull()
            _uiState.update { it.copy(labelsSaving = false, labelsError = error?.message) }
        }
    }

    /**
     * Marks the message seen in every held page and on the server. The visible list is not changed
     * here, and a failed server call is ignored.
     */
    fun setLoadingState(session: AuthSession, messageId: Int) {
        cache.replaceAll { _, page ->
            page.copy(
                messages = page.messages.map {
                    if (it.id == messageId) it.copy(flags = it.flags.copy(seen = true)) else it
                }
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { repository.setFlags(session, messageId, true, null, null) }
        }
    }

    /**
     * The selected folder is chosen in this order: the server's initialFolder, then the current
     * selection, then the first folder. The store saves the chosen folder as its initialFolder, so
     * a later fallback through restoreFolders brings back this selection.
     */
    suspend fun applyFolders(session: AuthSession, result: MailBootstrap) {
        val folder = result.initialFolder
            ?: _uiState.value.selectedFolder
            ?: result.folders.firstOrNull()
        _uiState.update { it.copy(
            accounts = result.accounts,
            mailboxes = result.identities,
            folders = result.folders,
            selectedFolder = folder,
        ) }
        val source = remoteSource
        if (source != null) {
            val saved = MailBootstrap(result.accounts, result.identities, result.folders, folder)
            withContext(Dispatchers.IO) { source.saveFolders(session, saved) }
        }
    }

    /**
     * On success, outboxMessages is set and the spinner stops; a failure goes through setError.
     * messages is left untouched.
     */
    fun loadOutbox(session: AuthSession) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { repository.getOutbox(session) }
                .onSuccess { outbox -> _uiState.update { it.copy(outboxMessages = outbox, loading = false) } }
                .onFailure { setError(it) }
        }
    }

    /**
     * An outbox folder skips the search and paging path. The query and params are read from state
     * at call time, so callers such as setFilter must store them first. A search counts as active
     * with non-blank text or any param criterion.
     */
    fun loadMessages(session: AuthSession, folder: MailFolderEntry, reset: Boolean) {
        if (folder.specialRole == "outbox") {
            loadOutbox(session)
            return
        }
        val currentSearch = _uiState.value.searchQuery
        val params = _uiState.value.searchParams
        val hasSearch = currentSearch.isNotBlank() || params.hasAnyCriteria()
        
        // Cancelling the previous fetch stops a slower older request from overwriting the messages
        // of a newer one. The first commit's cached load (searchLoad) keeps a folder's page in the
        // mail cache as well; a search is not kept.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            searchLoad(hasSearch, reset, folder, session, currentSearch, params)
        }
    }

    fun openFolder(session: AuthSession, folder: MailFolderEntry, reload: Boolean = false) {
        // A reload ignores the held page, so the folder is fetched again even when a page exists.
        val cached = if (reload) null else cache[folder.getCacheKey()]
        val params = MailSearchParams()
        
        // Opening a folder clears search, filters and selection; cached messages show at once and
        // the spinner appears only without a cache entry. A reload keeps the search its caller set.
        _uiState.update { query -> query.copy(
            selectedFolder = folder,
            messages = cached?.messages ?: emptyList(),
            nextCursor = cached?.nextCursor,
            loading = cached == null,
            searchQuery = if (reload) query.searchQuery else "",
            searchParams = if (reload) query.searchParams else params,
            selectedMessageId = null,
            messageDetail = null,
            selectedIds = emptyList(),
            error = null,
        ) }
        
        // Without a held page a full reset load runs. loadMessages launches its own fetch job, so
        // this outer launch only moves the call off the caller's thread.
        if (cached == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadMessages(session, folder, reset = true)
            }
            return
        }
        
        // With a held page, the bodies of its messages are prefetched into the store, and the page
        // is refetched without reset only when isStale says so.
        loadFolderItems(session, folder, cached.messages)
        
        viewModelScope.launch(Dispatchers.IO) {
            if (isStale(session, folder)) {
                loadMessages(session, folder, reset = false)
            }
        }
    }

    fun loadFolderItems(session: AuthSession, folder: MailFolderEntry, messages: List<MailMessage>) {
        // Prefetch runs only when a store exists, outside the outbox, and with no search active,
        // so search results are never prefetched.
        val source = remoteSource ?: return
        if (folder.specialRole == "outbox") return
        val query = _uiState.value.searchQuery
        val params = _uiState.value.searchParams
        if (query.isNotBlank() || params.hasAnyCriteria()) return

        val cacheKey = folder.getCacheKey()
        folderJob?.cancel()
        folderJob = viewModelScope.launch(Dispatchers.IO) {
            // Messages are handled one at a time in list order, and the sync time is written once,
            // after all of them.
            for (message in messages) {
                refreshPage(session, message)
            }
            source.saveSyncTime(session, cacheKey)
        }
    }

    /**
     * Loads the full message, shows it only if it is still the selected one, stores it, arms the
     * delayed mark-as-read for an unseen message, and then loads its thread.
     */
    @JvmName("sanitizeHtmlBody") // the name its frame, SuspendCallState, calls
    suspend fun fetchThread(session: AuthSession, messageId: Int, baseline: MailMessageDetail?, folderScoped: Boolean) {
        val result = runCatching { repository.getMessage(session, messageId) }
        result.onSuccess { loaded ->
            val tags = _uiState.value.messages.find { it.id == messageId }?.tags ?: emptyList()
            // If the server returns no tags, the listed message's tags are kept; for example,
            // server tags [] and listed tags [work] give a detail tagged [work].
            val detail = if (loaded.tags.isEmpty() && tags.isNotEmpty()) {
                loaded.copy(tags = tags)
            } else {
                loaded
            }
            // The detail is shown only when the message is still selected, but the store below
            // saves it either way.
            if (_uiState.value.selectedMessageId == messageId) {
                _uiState.update { it.copy(messageDetail = detail, messageLoading = false) }
            }
            remoteSource?.storeMessage(session, detail)
            // An unseen message is marked read two seconds after its detail arrives, unless it is closed or another is opened first.
            if (!detail.flags.seen) {
                detailJob = viewModelScope.launch(Dispatchers.IO) {
                    MailComposeCoroutine(4, session, messageId, this@MailViewModel).execute(this)
                }
            }
            loadMailboxes(session, messageId)
        }
        val error = result.exceptionOrNull()
        // A failure is only reported when no preview is shown
        if (error != null) {
            if (baseline != null) {
                _uiState.update { it.copy(messageLoading = false) }
            } else {
                _uiState.update { it.copy(
                    selectedMessageId = null,
                    messageLoading = false,
                    error = error.message,
                    unauthorized = error is SessionExpiredException,
                ) }
            }
        }
    }

    /**
     * A failed call or a null thread leaves the thread empty. The result is dropped if another
     * message was selected while it loaded.
     */
    suspend fun loadMailboxes(session: AuthSession, messageId: Int) {
        val thread = runCatching { repository.getThread(session, messageId) }.getOrNull() ?: return
        if (_uiState.value.selectedMessageId != messageId) return
        _uiState.update { it.copy(threadMessages = thread) }
    }

    fun clearLoading() {
        _uiState.update { it.copy(actionInProgress = false, actionCompleted = false) }
    }

    /**
     * The open detail is checked before the list entry. The result is null when the message is
     * neither open nor listed.
     */
    fun findMessageFlags(messageId: Int): MailMessageFlags? {
        _uiState.value.messageDetail?.let {
            if (it.id == messageId) return it.flags
        }
        return _uiState.value.messages.find { it.id == messageId }?.flags
    }

    /**
     * unauthorized is written on every call, so an error that is not about the session sets it
     * back to false.
     */
    fun setError(throwable: Throwable) {
        _uiState.update { it.copy(
            loading = false,
            error = throwable.message,
            unauthorized = throwable is SessionExpiredException,
        ) }
    }

    suspend fun isStale(session: AuthSession, folder: MailFolderEntry): Boolean {
        // A missing store or no saved sync time both count as stale, so the folder is fetched
        // again.
        val source = remoteSource ?: return true
        val loaded = withContext(Dispatchers.IO) { source.getSyncTime(session, folder) } ?: return true
        // Cached data older than 15 minutes counts as stale
        return System.currentTimeMillis() - loaded > 900_000
    }

    suspend fun refreshPage(session: AuthSession, message: MailMessage) {
        val source = remoteSource ?: return
        // Messages the store already holds are skipped without a network call.
        val stored = withContext(Dispatchers.IO) { source.hasMessage(session, message.id) }
        if (stored) return
        // Errors from the fetch or the store are swallowed. The tags fallback matches fetchThread,
        // and only details for which MailHtmlUtils.hasContent is true are stored.
        runCatching {
            var account = repository.getMessage(session, message.id)
            if (account.tags.isEmpty() && message.tags.isNotEmpty()) {
                account = account.copy(tags = message.tags)
            }
            if (MailHtmlUtils.hasContent(account)) {
                source.storeMessage(session, account)
            }
        }
    }

    /** Drops a moved or deleted message from the pages held here and from the cached folders. */
    suspend fun markDeleting(session: AuthSession, messageId: Int) {
        cache.replaceAll { _, page -> page.copy(messages = page.messages.filterNot { it.id == messageId }) }
        val source = remoteSource ?: return
        // The caller suspends until the store removal returns, unlike the server calls elsewhere,
        // which are launched and left.
        withContext(Dispatchers.IO) { RemoveMessageJob(source, session, messageId, 1).run() }
    }

    /**
     * Changes flags of a listed message in the list and the held pages here only; null leaves a flag as it is.
     * Its callers (AccountUpdateAction, MailComposeCoroutine) have already written the flag to the server.
     */
    fun updateFlags(session: AuthSession, messageId: Int, seen: Boolean? = null, starred: Boolean? = null, important: Boolean? = null) {
        // This one mapper is applied to both the visible list and every held page, so both get the
        // same change.
        val changed = { msg: MailMessage -> if (msg.id == messageId) msg.copy(flags = msg.flags.copy(seen = seen ?: msg.flags.seen, flagged = starred ?: msg.flags.flagged, important = important ?: msg.flags.important)) else msg }
        _uiState.update { it.copy(messages = it.messages.map(changed)) }
        cache.replaceAll { _, page -> page.copy(messages = page.messages.map(changed)) }
    }

    fun evictFlaggedFolders(session: AuthSession) = Companion.evictFlaggedFolders(this, session)

    /** Applies transform to the account's filter rules at once and saves the whole list. */
    fun updateSieveRules(session: AuthSession, transform: (List<SieveRule>) -> List<SieveRule>) {
        val accountId = _uiState.value.sieveAccountId ?: return
        val updated = transform(_uiState.value.sieveRules)
        _uiState.update { it.copy(sieveRules = updated, sieveSaving = true, sieveError = null) }
        viewModelScope.launch(Dispatchers.IO) {
            val error = runCatching { MailApi.saveFilters(session, accountId, updated) }.exceptionOrNull()
            _uiState.update { it.copy(sieveSaving = false, sieveError = error?.message) }
        }
    }

    /** The page after cursor: the first commit's body for it is reloadMessages (ReloadMessagesJob.kt). */
    suspend fun loadNextPage(session: AuthSession, folder: MailFolderEntry, cursor: Long) =
        reloadMessages(this, session, folder, cursor)

    /** Pull to refresh: folders and the open folder are loaded again. */
    suspend fun refresh(session: AuthSession) {
        // loadMessages only launches the message fetch, so isRefreshing is cleared once the
        // folders have loaded, not when the messages arrive.
        loadFolders(session, true)
        _uiState.update { it.copy(isRefreshing = false) }
    }

    /** Messages of the main inbox that mention the user. */
    suspend fun loadMentions(session: AuthSession) {
        val state = _uiState.value
        // The inbox showing all messages is preferred, and the current selection is the fallback.
        // With neither, or on a failed search, mentions become empty.
        val inbox = state.folders.firstOrNull { it.specialRole == "inbox" && it.filter == MessageFilter.ALL }
            ?: state.selectedFolder
        val found = if (inbox == null) {
            emptyList()
        } else {
            runCatching { repository.searchMessages(session, inbox, "", MailSearchParams(mentionsMe = true)).messages }
                .getOrDefault(emptyList())
        }
        // Both mention spinners are cleared in every case, including failure.
        _uiState.update { it.copy(mentions = found, isMentionsLoading = false, isMentionsRefreshing = false) }
    }

    suspend fun refreshMentions(session: AuthSession) = loadMentions(session)

    /**
     * Static entry points that act on a given view model's state, cache and scope.
     */
    companion object {
        @JvmStatic
        suspend fun refreshAccounts(viewModel: MailViewModel, session: AuthSession, reset: Boolean) = viewModel.loadFolders(session, reset)

        /** The message with its flags changed when it is the one with messageId; null leaves a flag as it is. */
        fun updateMessage(messageId: Int, seen: Boolean?, starred: Boolean?, answered: Boolean?, message: MailMessage): MailMessage {
            if (message.id != messageId) return message
            val flags = message.flags
            // MailMessageFlags is built by position in the order seen, flagged, hasAttachments,
            // answered, important; hasAttachments and important always keep their old values.
            return message.copy(
                flags = MailMessageFlags(seen ?: flags.seen, starred ?: flags.flagged, flags.hasAttachments, answered ?: flags.answered, flags.important)
            )
        }

        // Unlike the instance updateFlags, this also sends the change to the server; onRead maps
        // to seen. The list and held pages change first, and a server failure is ignored without
        // undoing them.
        fun updateFlags(viewModel: MailViewModel, session: AuthSession, messageId: Int, onRead: Boolean? = null, starred: Boolean? = null, important: Boolean? = null) {
            viewModel._uiState.update { current ->
            val updated = current.messages.map { msg -> if (msg.id == messageId) msg.copy(flags = msg.flags.copy(seen = onRead ?: msg.flags.seen, flagged = starred ?: msg.flags.flagged, important = important ?: msg.flags.important)) else msg }
            current.copy(messages = updated) }
            viewModel.cache.replaceAll { _, page -> page.copy(messages = page.messages.map { msg -> if (msg.id == messageId) msg.copy(flags = msg.flags.copy(seen = onRead ?: msg.flags.seen, flagged = starred ?: msg.flags.flagged, important = important ?: msg.flags.important)) else msg }) }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                runCatching { viewModel.repository.setFlags(session, messageId, onRead, starred, important) }
            }
        }

        fun evictFlaggedFolders(viewModel: MailViewModel, session: AuthSession) {
            // Unread and starred folders are dropped from memory at once, so the next openFolder
            // on them fetches them fresh.
            val stale = viewModel._uiState.value.folders.filter { it.filter == MessageFilter.UNREAD || it.filter == MessageFilter.STARRED }
            for (folder in stale) {
                viewModel.cache.remove(folder.getCacheKey())
            }
            // Without such folders no store coroutine is launched; otherwise their pages are
            // removed from the store in the background.
            if (stale.isEmpty()) return
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                for (folder in stale) {
                    viewModel.remoteSource?.removePage(session, folder.getCacheKey())
                }
            }
        }

        // Selection comes from the bootstrap alone, initialFolder or else the first folder, and
        // replaces the current one. The spinner shows when a folder is chosen and nothing is
        // listed. Pages already in memory win over stored ones, and getPage runs on the caller's
        // dispatcher; loadFolders calls this from IO.
        @JvmStatic
        @JvmName("loadFolders")
        suspend fun restoreFolders(viewModel: MailViewModel, session: AuthSession, result: MailBootstrap) {
            val initial = result.initialFolder ?: result.folders.firstOrNull()
            viewModel._uiState.update { it.copy(
                loading = initial != null && it.messages.isEmpty(),
                accounts = result.accounts,
                mailboxes = result.identities,
                folders = result.folders,
                selectedFolder = initial,
            ) }
            // Fill the in-memory cache from the local store for folders not loaded yet
            for (folder in result.folders) {
                if (!viewModel.cache.containsKey(folder.getCacheKey())) {
                    val source = viewModel.remoteSource
                    if (source != null) {
                        val page = source.getPage(session, folder)
                        if (page != null) {
                            viewModel.cache[folder.getCacheKey()] = page
                        }
                    }
                }
            }
        }

        @JvmStatic
        suspend fun isStale(viewModel: MailViewModel, session: AuthSession, folder: MailFolderEntry) = viewModel.isStale(session, folder)

        @JvmStatic
        suspend fun refreshPage(viewModel: MailViewModel, session: AuthSession, message: MailMessage) = viewModel.refreshPage(session, message)

        fun setLoadingState(viewModel: MailViewModel, session: AuthSession, messageId: Int) = viewModel.setLoadingState(session, messageId)
    }
}
