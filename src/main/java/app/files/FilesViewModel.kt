/*
 * Backs the files screen: one state flow of FilesUiState holds the listing, sort settings,
 * selection, dialogs, details panel and messages, and each state change replaces it with a
 * modified copy. Server work goes through the uploader client and its extension calls onto
 * CloudApi. It runs in viewModelScope on the IO dispatcher and writes results back into the state,
 * or writes the error message and sets unauthorized when the session expired. Folder, recent and
 * favorite listings pass through sortAndFilter before they are stored. BrowserViewModel and the
 * top-level functions add aliases, rename, share and Readme editing on the same state.
 */
package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionExpiredException
import app.auth.AuthSession
import app.cloud.api.CloudApi
import app.compat2.AppUtils
import app.util.DeviceSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

/**
 * Holds the screen's state and the uploader used for every server call; fileSystem is kept but not
 * read by any code here.
 */
open class FilesViewModel(
    @JvmField internal val uploader: WebDavClient,
    internal val fileSystem: DeviceSupport
) : androidx.lifecycle.n1_2() {

    @JvmField internal val events = CloudApi(16)
    @JvmField internal val actions = AppUtils(16)
    @JvmField internal val effects = EffectChannel(16)
    /**
     * Only loadPath uses this: each call cancels the previous listing job, so an earlier, slower
     * response cannot overwrite a newer folder.
     */
    private var pendingJob: Job? = null
    /** The screen state under the name the files search (androidx.lifecycle.w0_2 kind 18) uses. */
    val uiState: sm.x0_2<FilesUiState> get() = stateFlow

    /**
     * Starts as an empty, non-loading listing at path "" in AllFiles mode, sorted by name
     * ascending, with only the "sharing" sidebar section expanded and nothing selected or open.
     */
    @JvmField internal val stateFlow = sm.x0_2(
        FilesUiState(
            loading = false,
            items = emptyList(),
            currentPath = "",
            browseMode = FileLocation.AllFiles,
            error = null,
            unauthorized = false,
            renameItem = null,
            deleteConfirmItem = null,
            createFilePath = null,
            createByTemplatePath = null,
            searchQuery = "",
            searchResults = emptyList(),
            selectedPaths = emptySet(),
            sortColumn = SortColumn.Name,
            sortDirection = SortOrder.Asc,
            userConfig = FilesUserConfig(true, true, true, "files", false, false, true, true),
            storageStats = StorageStats(),
            tags = emptyList(),
            assignedTagIds = emptySet(),
            expandedSidebarSections = setOf("sharing"),
            detailsItem = null,
            detailsTab = ActivityTab.Sharing,
            fileDetails = null,
            detailsLoading = false,
            openingFile = null,
            snackbar = null
        )
    )
    /**
     * Read-only view of the same flow for the UI; all writes go through stateFlow.
     */
    val state: StateFlow<FilesUiState> = stateFlow.asStateFlow()

    /**
     * Hides names starting with '.' unless showHidden is set, sorts by the chosen column, then
     * moves favorites and folders to the front. Because sortedWith is stable, each later pass
     * keeps the earlier order inside its groups. Example: with folders and favorites first, a
     * favorite folder comes before a plain folder, and both come before any file.
     */
    fun sortAndFilter(items: List<FileItem>, state: FilesUiState): List<FileItem> {
        val config = state.userConfig
        var visible = items
        if (!config.showHidden) {
            visible = visible.filter { !it.name.startsWith('.') }
        }
        var sorted = when (state.sortColumn) {
            SortColumn.Name -> visible.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            // The key is the lowercased text after the last dot, or "" when there is no dot. Names
            // without an extension therefore come first, and "Report.PDF" sorts with "a.pdf".
            SortColumn.Type -> visible.sortedWith(compareBy { it.name.substringAfterLast('.', "").lowercase() })
            // Oldest first in ascending order.
            SortColumn.Modified -> visible.sortedWith(compareBy { it.lastModified })
        }
        if (config.sortFavoritesFirst) {
            // Comparing Booleans descending puts true first.
            sorted = sorted.sortedWith(compareByDescending { it.favorite })
        }
        if (config.sortFoldersFirst) {
            // Applied after the favorites pass, so folder versus file is the outer grouping.
            sorted = sorted.sortedWith(compareByDescending { it.isDirectory })
        }
        // Desc reverses the whole grouped list, so the folder and favorite groups move to the end
        // as well.
        return if (state.sortDirection == SortOrder.Desc) sorted.reversed() else sorted
    }

    /** Marks the pending open request as handled (app.call.SuspendTask kind 4). */
    fun onOpenHandled() {
        stateFlow.value = stateFlow.value.copy(openAction = null)
    }

    /** Marks the pending editor launch as handed over (app.call.SuspendTask kind 3). */
    fun onEditorHandled() {
        stateFlow.value = stateFlow.value.copy(editorLaunch = null)
    }

    fun dismissCreateFile() {
        stateFlow.value = stateFlow.value.copy(createFilePath = null)
    }

    fun dismissCreateByTemplate() {
        stateFlow.value = stateFlow.value.copy(createByTemplatePath = null)
    }

    /**
     * Shows the loading flag, lists the path and stores the sorted items. currentPath changes only
     * on success, so a failed load leaves the previous path and items in place.
     */
    fun loadPath(session: AuthSession, path: String) {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch(Dispatchers.IO) {
            stateFlow.update { it.copy(loading = true, error = null) }
            // After loading, the isActive check drops the result of a listing that a later
            // loadPath call cancelled while the request ran.
            runCatching { uploader.list(session, path) }
                .also { if (!isActive) return@launch }
                .onSuccess { items ->
                    stateFlow.update {
                        // Sorting uses the state current at update time, so sort settings changed
                        // during the request still apply.
                        it.copy(
                            loading = false,
                            currentPath = path,
                            items = sortAndFilter(items, it)
                        )
                    }
                }
                .onFailure { e ->
                    stateFlow.update {
                        // unauthorized is true only for SessionExpiredException; any other failure
                        // clears it.
                        it.copy(
                            loading = false,
                            error = e.message,
                            unauthorized = e is SessionExpiredException
                        )
                    }
                }
        }
    }

    /**
     * Recent and Favorites fetch their own lists; any other mode reloads currentPath through
     * loadPath. Jobs for the first two are not kept in pendingJob, so a later loadPath does not
     * cancel them.
     */
    fun refresh(session: AuthSession) {
        when (stateFlow.value.browseMode) {
            // In these modes a failed request keeps the items and reports the error.
            FileLocation.Recent -> viewModelScope.launch(Dispatchers.IO) {
                runCatching { uploader.recent(session) }
                    .onSuccess { items ->
                        stateFlow.value = stateFlow.value.copy(loading = false, items = sortAndFilter(items, stateFlow.value))
                    }
                    .onFailure { e ->
                        stateFlow.update { it.copy(loading = false, error = e.message, unauthorized = e is SessionExpiredException) }
                    }
            }
            FileLocation.Favorites -> viewModelScope.launch(Dispatchers.IO) {
                runCatching { uploader.favorites(session) }
                    .onSuccess { items ->
                        stateFlow.value = stateFlow.value.copy(loading = false, items = sortAndFilter(items, stateFlow.value))
                    }
                    .onFailure { e ->
                        stateFlow.update { it.copy(loading = false, error = e.message, unauthorized = e is SessionExpiredException) }
                    }
            }
            else -> loadPath(session, stateFlow.value.currentPath)
        }
    }

    /**
     * A failure is ignored, and the previous storage stats stay shown.
     */
    fun loadStorageStats(session: AuthSession?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { uploader.storageStats(session) }
                .onSuccess { stats ->
                    stateFlow.update { it.copy(storageStats = stats) }
                }
        }
    }

    /**
     * A folder is created at childPath(parentPath, name). A file is created as a zero-byte upload
     * with no MIME type. The listing is not reloaded here.
     */
    fun createItem(session: AuthSession?, parentPath: String?, name: String?, isFolder: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                if (isFolder) {
                    uploader.createFolder(session, uploader.childPath(parentPath, name))
                } else {
                    uploader.upload(session, parentPath, name, ByteArray(0), null)
                }
            }.onFailure { e ->
                stateFlow.value = stateFlow.value.copy(error = e.message, unauthorized = e is SessionExpiredException)
            }
        }
    }

    /**
     * Tapping the column already sorted ascending switches it to descending. Any other tap,
     * whether on a new column or a descending one, gives ascending. Example: Name Asc, tap Name →
     * Name Desc; tap again → Name Asc; tap Modified → Modified Asc.
     */
    fun sortBy(column: SortColumn) {
        val current = stateFlow.value
        val direction = if (current.sortColumn == column && current.sortDirection == SortOrder.Asc) SortOrder.Desc else SortOrder.Asc
        // sortAndFilter reads the column and direction from the state it is given, so the items
        // are re-sorted against a temporary copy that already carries the new settings.
        stateFlow.value = current.copy(
            sortColumn = column,
            sortDirection = direction,
            items = sortAndFilter(current.items, current.copy(sortColumn = column, sortDirection = direction))
        )
    }

    fun closeDetails() {
        stateFlow.value = stateFlow.value.copy(detailsItem = null, fileDetails = null, detailsLoading = false)
    }

    fun dismissSheet() {
        stateFlow.value = stateFlow.value.copy(openingFile = null)
    }

    /**
     * Opens the panel at once with old details cleared and loading shown. The fetch result is
     * applied only if the same item and tab are still selected, so a slow answer for an earlier
     * tab is discarded.
     */
    fun selectTab(session: AuthSession?, item: FileItem?, tab: ActivityTab) {
        stateFlow.value = stateFlow.value.copy(
            detailsItem = item,
            detailsTab = tab,
            fileDetails = null,
            detailsLoading = true
        )
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { uploader.details(session, item, tab) }
                .onSuccess { data ->
                    stateFlow.update { if (it.detailsTab == tab && it.detailsItem == item) it.copy(fileDetails = data, detailsLoading = false) else it }
                }
                .onFailure { stateFlow.update { if (it.detailsTab == tab && it.detailsItem == item) it.copy(detailsLoading = false) else it } }
        }
    }

    fun showWebOnlyNotice(message: String) {
        // Appends a fixed suffix to the given message.
        stateFlow.value = stateFlow.value.copy(snackbar = "$message — доступно в веб-версии")
    }

    /**
     * The downloaded file is stored as openingFile for the UI to open; dismissSheet clears it.
     */
    fun activateItem(session: AuthSession?, item: FileItem) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { uploader.download(session, item.relativePath) }
                .onSuccess { file ->
                    stateFlow.value = stateFlow.value.copy(openingFile = file)
                }
                .onFailure { e ->
                    stateFlow.value = stateFlow.value.copy(error = e.message, unauthorized = e is SessionExpiredException)
                }
        }
    }

    fun toggleSelection(path: String) {
        // Builds a new set so the set held by the previous state stays unchanged.
        val selected = stateFlow.value.selectedPaths.toMutableSet()
        if (selected.contains(path)) {
            selected.remove(path)
        } else {
            selected.add(path)
        }
        stateFlow.value = stateFlow.value.copy(selectedPaths = selected)
    }

    fun setPreference(session: AuthSession?, key: String, value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only failures reach the state; userConfig is not updated here.
            runCatching { uploader.setPreference(session, key, value) }
                .onFailure { e ->
                    stateFlow.value = stateFlow.value.copy(error = e.message, unauthorized = e is SessionExpiredException)
                }
        }
    }

    // With intoTarget set, the contents of the folder go straight into targetPath instead of a new subfolder.
    suspend fun uploadDirectory(context: Context, session: AuthSession, file: DocumentFile, targetPath: String, intoTarget: Boolean) {
        // A plain file is uploaded into targetPath under its provider display name. A file whose
        // own name is null or blank is skipped silently.
        if (!file.isDirectory) {
            val name = file.name?.takeIf { it.isNotBlank() } ?: return
            val (uploadName, bytes, mimeType) = readUriContent(context, file.uri, name)
            uploader.upload(session, targetPath, uploadName, bytes, mimeType)
            return
        }
        // A folder without a name is skipped together with all its contents.
        val name = file.name?.takeIf { it.isNotBlank() } ?: return
        // intoTarget applies only to this call, because recursion passes false, so nested folders
        // are recreated under their own names. Example: folder "Photos" with a.jpg and trip/b.jpg
        // into "/Docs": with false, both Photos and trip get their own new folders, and with true,
        // a.jpg lands directly in "/Docs".
        val directoryPath = if (intoTarget) {
            targetPath
        } else {
            val path = uploader.childPath(targetPath, name)
            // The folder is created before its children are uploaded into it.
            uploader.createFolder(session, path)
            path
        }
        // Children are handled one at a time. An exception is not caught here, so the first
        // failure stops the rest while earlier uploads stay on the server.
        for (child in file.listFiles()) {
            uploadDirectory(context, session, child, directoryPath, false)
        }
    }

    companion object {
        @JvmStatic fun toListItems(state: FilesUiState): List<FileItem> {
            // A query that is only whitespace counts as no search, and the folder items are shown.
            if (state.searchQuery.isNotBlank()) {
                return state.searchResults.map { FileItem(it.name, it.isFolder, it.path, it.fileId) }
            }
            return state.items
        }

        // Returns the display name (or fallbackName), the file's body and the MIME type.
        @Throws(IOException::class)
        internal fun readUriContent(context: Context, uri: Uri, fallbackName: String): Triple<String, RequestBody, String?> {
            val resolver: ContentResolver = context.contentResolver
            // The name comes from the provider's DISPLAY_NAME. No row, no such column, a null
            // value or a blank value each fall back to fallbackName.
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) cursor.getString(index) else null
                } else {
                    null
                }
            }?.takeIf { it.isNotBlank() } ?: fallbackName
            // May be null. The body then declares application/octet-stream, but the returned third
            // value stays null.
            val mimeType = resolver.getType(uri)
            // The file is read from its provider as the upload sends it, not held in memory.
            val body = object : RequestBody() {
                override fun contentType() = (mimeType ?: "application/octet-stream").toMediaType()
                // Each write opens a new stream from the provider, so the body can be written more
                // than once. A provider that returns no stream raises IOException.
                override fun writeTo(sink: BufferedSink) {
                    (resolver.openInputStream(uri) ?: throw IOException("Не удалось прочитать файл")).source().use { sink.writeAll(it) }
                }
            }
            return Triple(name, body, mimeType)
        }
    }
}

/**
 * The files screen's view model under the name the screen code uses; the second names are those
 * of the same members.
 */
class BrowserViewModel(webDavClient: WebDavClient, fileSystem: DeviceSupport) : FilesViewModel(webDavClient, fileSystem) {
    /**
     * Same flow and client as in FilesViewModel, under the names the screen code uses.
     */
    internal val _state get() = stateFlow
    internal val webDavClient get() = uploader

    internal fun openCurrentLocation(session: AuthSession) = refresh(session)

    /** Closes the details panel (closeDetails). */
    fun hideDetails() = closeDetails()

    /** Closes the rename dialog without renaming (clearSelection). */
    fun hideRename() = clearSelection()

    /** Creates "baseName.extension" (numbered when taken) in the current folder; see FileActionCoroutine. */
    @Suppress("UNCHECKED_CAST")
    fun createFolder(session: AuthSession, baseName: String, extension: String, openEditor: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            (app.calendar.FileActionCoroutine(this@BrowserViewModel, baseName, extension, session, openEditor, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit).invoke(this)
        }
    }

    /** Asks the server for the template folder, then reloads the listing (LoadStateCoroutine 0). */
    @Suppress("UNCHECKED_CAST")
    suspend fun openTemplateFolder(session: AuthSession) = kotlinx.coroutines.coroutineScope {
        (LoadStateCoroutine(0, session, this@BrowserViewModel, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit).invoke(this)
    }

    /** Opens the folder's Readme.md in the text editor; a folder without one starts empty. */
    fun loadFolderDescription(session: AuthSession, path: String) {
        val docPath = WebDavClient.joinPath(path, "Readme.md")
        // download yields a local path whose file is read as text.
        val text = runCatching { java.io.File(uploader.download(session, docPath)).readText() }.getOrElse { e ->
            // Only a missing Readme.md starts empty; on any other failure saving would overwrite it.
            if (e !is java.io.FileNotFoundException) {
                // The return ends the call without setting markdownDoc, so no editor opens.
                stateFlow.value = stateFlow.value.copy(error = e.message, unauthorized = e is SessionExpiredException)
                return
            }
            ""
        }
        // Opens the editor on the Readme path, with "Readme.md" as the title and the loaded or
        // empty text.
        stateFlow.value = stateFlow.value.copy(markdownDoc = MarkdownDoc(docPath, "Readme.md", text))
    }

    companion object {
        @JvmStatic fun toListItems(state: FilesUiState): List<FileItem> = FilesViewModel.toListItems(state)

        @JvmStatic fun refresh(viewModel: BrowserViewModel, session: AuthSession) = viewModel.refresh(session)
    }
}

// The client's calls on the files app's own API, handed on to CloudApi.
internal fun WebDavClient.recent(session: AuthSession): List<FileItem> = CloudApi.fetchRecentFiles(session)

/**
 * A null session throws NullPointerException before any request is made.
 */
internal fun WebDavClient.storageStats(session: AuthSession?): StorageStats = CloudApi.fetchStorageStats(session!!)

internal fun WebDavClient.setPreference(session: AuthSession?, key: String, value: String) = CloudApi.saveFilesConfig(session!!, key, value)

/**
 * The Sharing tab fetches shares by relativePath. Other tabs fetch activities by fileId and give
 * an empty list without a request when the item or its fileId is null.
 */
internal fun WebDavClient.details(session: AuthSession?, item: FileItem?, tab: ActivityTab): FileDetailsData =
    if (tab == ActivityTab.Sharing) FileDetailsData(shares = CloudApi.fetchShares(session!!, item!!.relativePath))
    else FileDetailsData(activities = item?.fileId?.let { CloudApi.fetchActivities(session!!, it) } ?: emptyList())

/** The selection's share job: downloads the selected files and offers them to the share sheet. */
class ShareItemsCoroutine(
    private val viewModel: BrowserViewModel,
    private val items: List<*>,
    private val session: AuthSession,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Elements that are not FileItem are dropped, and sharing runs inside the calling coroutine.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = shareItems(items.filterIsInstance<FileItem>(), viewModel, session)
}

/**
 * Downloads each file (folders are skipped) and opens the system share sheet with all of them; a
 * failure is shown as the screen's error.
 */
internal fun shareItems(items: List<FileItem>, viewModel: FilesViewModel, session: AuthSession) {
    val context = viewModel.uploader.context
    runCatching {
        // Files are downloaded one after another, and each is exposed as a content URI. The
        // authority packageName + ".fileprovider" must match the FileProvider declared in the
        // manifest. A selection of only folders sends an empty list.
        val uris = ArrayList(items.filter { !it.isDirectory }.map { item ->
            androidx.core.content.FileProvider.getUriForFile(
                context, "${context.packageName}.fileprovider", java.io.File(viewModel.uploader.download(session, item.relativePath))
            )
        })
        // The read grant lets the receiving app open the content URIs.
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
            .setType("*/*")
            .putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris)
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        context.startActivity(android.content.Intent.createChooser(intent, "Поделиться").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure { e ->
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            error = e.message ?: "Не удалось поделиться файлами",
            unauthorized = e is SessionExpiredException
        )
    }
}

/** Clears the selected paths and closes the rename dialog. */
internal fun FilesViewModel.clearSelection() {
    // Also used to close the rename dialog.
    stateFlow.value = stateFlow.value.copy(selectedPaths = emptySet(), renameItem = null)
}

/** The listing as shown: search results while a query is typed, else the folder's items. */
fun FilesViewModel.Companion.visibleItems(state: FilesUiState): List<FileItem> = FilesViewModel.toListItems(state)

/** Renames the item within its folder, then clears the selection and reloads the listing. */
internal fun renameItem(viewModel: FilesViewModel, session: AuthSession, item: FileItem, newName: String) {
    // The new path keeps the item's parent: "docs/a.txt" renamed to "b.txt" joins "docs" and
    // "b.txt", and a top-level "a.txt" joins "" and "b.txt".
    val target = WebDavClient.joinPath(item.relativePath.substringBeforeLast('/', ""), newName)
    runCatching { viewModel.uploader.move(session, item.relativePath, target, item.isDirectory) }
        .onSuccess {
            // Runs only after the move succeeded, then reloads the current mode's listing.
            viewModel.clearSelection()
            viewModel.refresh(session)
        }
        .onFailure { e ->
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                error = e.message ?: "Не удалось переименовать",
                unauthorized = e is SessionExpiredException
            )
        }
}
