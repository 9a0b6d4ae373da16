package app.files

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthSession
import app.calendar.PanelContentLambda
import app.util.DeviceSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

internal val itemActionLabels = mapOf(
    FileAction.Favorite to "Избранное",
    FileAction.Details to "Подробности",
    FileAction.Sharing to "Общий доступ",
    FileAction.Tags to "Метки",
    FileAction.Rename to "Переименовать",
    FileAction.MoveCopy to "Переместить или копировать",
    FileAction.Reminder to "Напоминание",
    FileAction.OpenLocally to "Открыть локально",
    FileAction.Download to "Скачать",
    FileAction.Archive to "Скачать архивом",
    FileAction.Delete to "Удалить",
)

/**
 * Runs one of the files feature's launch blocks in the view model's scope, off the main thread. A
 * compiled block (LoadStateCoroutine) is started through t2.CompiledBlocks, which hands it the
 * tl.c_2 continuation it casts to.
 */
private fun BrowserViewModel.start(block: Any) {
    viewModelScope.launch(Dispatchers.IO, block = t2.CompiledBlocks.adapt(block as Function2<*, *, *>))
}

/**
 * The files tab: the listing of the current folder or location (folders open on a tap, files
 * download and open; a long press selects), the sidebar, the "New" menu, the per-item menu, the
 * selection bar and the rename, delete, new-folder, details and settings dialogs.
 *
 * [fileId] is a file id handed in by a deep link; it is cleared through [onFileIdHandled] once the
 * tab shows. [settingsVisible] and [sidebarVisible] are held by the host (its menu opens them);
 * closing them goes back through their setters. [onUnauthorized] (the host's logout) runs when the
 * server refuses the session, and [onMessage] shows an error or notice once. [index] and [count] are the host's page
 * values, passed on unchanged when the screen restarts.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilesScreen(
    session: AuthSession,
    modifier: Modifier,
    index: Int,
    count: Int,
    fileId: Long?,
    settingsVisible: Boolean,
    onSettingsVisible: (Boolean) -> Unit,
    sidebarVisible: Boolean,
    onSidebarVisible: (Boolean) -> Unit,
    onFileIdHandled: () -> Unit,
    onUnauthorized: () -> Any?,
    onMessage: (String) -> Unit,
) {
    val context = LocalContext.current
    // Built as ViewModelFactory's type 2 builds it.
    val viewModel: BrowserViewModel = viewModel {
        BrowserViewModel(WebDavClient(context.applicationContext), DeviceSupport(context.applicationContext, 6))
    }
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    var createOpen by remember { mutableStateOf(false) }
    val folderName = remember { mutableStateOf("") }
    val folderDialog = remember { mutableStateOf(false) }
    var sortOpen by remember { mutableStateOf(false) }
    val deleteConfirm = remember { mutableStateOf<FileItem?>(null) }
    val menuItem = remember { mutableStateOf<FileItem?>(null) }
    val viewMode = remember { mutableStateOf(ViewMode.List) }
    val listState = rememberLazyListState()
    val filesLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
        UriPermissionHandler(viewModel, context, session).invoke(it)
    }
    val folderLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        UriPermissionHandler(context, viewModel, session).invoke(it)
    }

    LaunchedEffect(session) {
        viewModel.loadPath(session, state.currentPath)
        viewModel.start(LoadStateCoroutine(2, session, viewModel, null))
    }
    LaunchedEffect(fileId) {
        if (fileId != null && fileId != 0L) onFileIdHandled()
    }
    // The view model outlives the sign-out this starts: the flag is cleared as it is handed on, or the next sign-in ends at once.
    LaunchedEffect(state.unauthorized) {
        if (state.unauthorized) {
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(unauthorized = false)
            onUnauthorized()
        }
    }
    LaunchedEffect(state.error, state.snackbar) {
        val message = state.error ?: state.snackbar
        if (message != null) {
            onMessage(message)
            // Shown once; the same message may come again later.
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(error = null, snackbar = null)
        }
    }
    // A downloaded file opens through the first commit's open effect (app.call.SuspendTask kind 4): a picture in
    // ImageViewerActivity, anything else in an outside app.
    LaunchedEffect(state.openAction) {
        app.call.SuspendTask(4, context, viewModel, uiState).run(null)
    }
    // A document created for the editor (FileActionCoroutine's editorLaunch) opens in the office editor.
    LaunchedEffect(state.editorLaunch) {
        app.call.SuspendTask(3, app.ui.compose2.NavigationLambda(context, 1), viewModel, uiState).run(null)
    }
    BackHandler(enabled = state.currentPath.trim('/').isNotEmpty() && state.browseMode == FileLocation.AllFiles) {
        viewModel.loadPath(session, state.currentPath.trim('/').substringBeforeLast('/', ""))
    }

    val items = BrowserViewModel.toListItems(state)
    // The chosen action goes through the file menu's own dispatcher (ActionLambda kind 7).
    val onAction: (Any?) -> Unit = { choice ->
        val (action, item) = choice as Pair<*, *>
        app.calendar.ActionLambda(viewModel, session, item as FileItem, context, deleteConfirm).invoke(action)
    }
    Column(modifier = modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onSidebarVisible(true) }) { Text(text = "☰") }
            BrowserScreens.showFileHeader(
                state.currentPath.trim('/').substringAfterLast('/').ifBlank { "Файлы" },
                state.openingFile?.let { "Открывается $it" } ?: state.currentPath.trim('/'),
                Modifier.weight(1f),
            )
            // The list/grid switch (StateToggleAction's view mode toggle).
            IconButton(onClick = { app.board.StateToggleAction(viewMode as app.state.ValueHolder<*>, 13).a() }) {
                Text(text = if (viewMode.value == ViewMode.Grid) "☷" else "▦")
            }
            Box {
                IconButton(onClick = { sortOpen = true }) { Text(text = "⇅") }
                DropdownMenu(expanded = sortOpen, onDismissRequest = { sortOpen = false }) {
                    for ((column, label) in listOf(SortColumn.Name to "По имени", SortColumn.Type to "По типу", SortColumn.Modified to "По дате изменения")) {
                        DropdownMenuItem(text = { Text(text = label) }, onClick = {
                            sortOpen = false
                            when (column) {
                                SortColumn.Name -> viewModel.sortBy(column)
                                SortColumn.Type -> SortByAction(viewModel, 2).a()
                                SortColumn.Modified -> SortByAction(viewModel, 3).a()
                            }
                        })
                    }
                }
            }
            Box {
                IconButton(onClick = { createOpen = true }) { Text(text = "+") }
                val handler = FileActionHandler2(filesLauncher, folderLauncher, viewModel, session, folderName, folderDialog, 0)
                BrowserScreens.createSheet(
                    "Создать", createOpen,
                    object : dm.a_2 { override fun a(): Any? { createOpen = false; return Unit } },
                    object : dm.c_2 { override fun invoke(p1: Any?): Any? = handler(p1) },
                    Modifier, 260.dp,
                )
            }
            IconButton(onClick = { onSettingsVisible(true) }) { Text(text = "⚙") }
        }
        val searchJob = remember { mutableStateOf<kotlinx.coroutines.Job?>(null) }
        BrowserScreens.searchBar(state.searchQuery, "Поиск файлов", { query ->
            val text = query as String
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(searchQuery = text)
            // The files search job (androidx.lifecycle.w0_2 kind 18): a 300 ms pause, then the hits while the query stands;
            // the search of an earlier keystroke is cancelled, so one cancelled during its pause never reaches the server.
            searchJob.value?.cancel()
            searchJob.value = viewModel.viewModelScope.launch(Dispatchers.IO) { androidx.lifecycle.w0_2(viewModel, session, text, null, 18).invoke(this) }
        }, Modifier.padding(horizontal = 12.dp))
        if (state.selectedPaths.isNotEmpty()) {
            val selected = ArrayList(items.filter { it.relativePath in state.selectedPaths })
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Выбрано: ${selected.size}", modifier = Modifier.weight(1f))
                TextButton(onClick = { viewModel.start(FavoritesBatchLambda(selected, viewModel, session)) }) { Text(text = "★") }
                TextButton(onClick = { ItemActionHandler(viewModel, session, folderDialog).onAction(ItemAction.Share) }) { Text(text = "Поделиться") }
                if (selected.size == 1) {
                    TextButton(onClick = { viewModel.stateFlow.value = state.copy(renameItem = selected[0]) }) { Text(text = "Имя") }
                }
                TextButton(onClick = { viewModel.start(FavoritesBatchLambda(viewModel, selected, session)) }) { Text(text = "Удалить") }
                TextButton(onClick = { viewModel.clearSelection() }) { Text(text = "✕") }
            }
        }
        if (state.loading || state.openingFile != null) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The listing as a list or a grid (PanelContentLambda's files body); an item's menu mark puts it into menuItem
        // and opens the item's menu beside itself (FileMenu), which sends the picked action to onAction.
        @Suppress("UNCHECKED_CAST")
        val body = PanelContentLambda(viewModel, session, items, uiState as MutableState<FilesUiState>, listState, viewMode, menuItem, menuItem)
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            CompositionLocalProvider(LocalFileMenu provides FileMenuHost(menuItem, onAction)) { body(this, currentComposer, 0) }
        }
    }

    if (sidebarVisible) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { onSidebarVisible(false) }) {
            Surface(shape = MaterialTheme.shapes.large) {
                BrowserScreens.folderBrowser(
                    "Файлы", state.userConfig.folderTree, state.browseMode, state.storageStats, state.folderTree,
                    state.expandedSidebarSections, state.expandedTreePaths,
                    object : dm.a_2 { override fun a(): Any? { onSidebarVisible(false); return Unit } },
                    object : dm.c_2 {
                        override fun invoke(p1: Any?): Any? {
                            val location = p1 as FileLocation
                            onSidebarVisible(false)
                            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(browseMode = location, searchQuery = "")
                            when (location) {
                                FileLocation.Recent -> viewModel.start(LoadStateCoroutine(1, session, viewModel, null))
                                FileLocation.Favorites -> viewModel.refresh(session)
                                else -> viewModel.loadPath(session, "")
                            }
                            return Unit
                        }
                    },
                    object : dm.c_2 {
                        override fun invoke(p1: Any?): Any? {
                            val sections = viewModel.stateFlow.value.expandedSidebarSections
                            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(expandedSidebarSections = if (p1 in sections) sections - p1 as String else sections + p1 as String)
                            return Unit
                        }
                    },
                    object : dm.c_2 { override fun invoke(p1: Any?): Any? { viewModel.showWebOnlyNotice(p1.toString()); return Unit } },
                    object : dm.c_2 {
                        override fun invoke(p1: Any?): Any? {
                            onSidebarVisible(false)
                            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(browseMode = FileLocation.AllFiles)
                            viewModel.loadPath(session, (p1 as FolderTreeNode).path)
                            return Unit
                        }
                    },
                    object : dm.c_2 {
                        override fun invoke(p1: Any?): Any? {
                            val paths = viewModel.stateFlow.value.expandedTreePaths
                            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(expandedTreePaths = if (p1 in paths) paths - p1 as String else paths + p1 as String)
                            return Unit
                        }
                    },
                    object : dm.a_2 { override fun a(): Any? { viewModel.refresh(session); viewModel.start(LoadStateCoroutine(2, session, viewModel, null)); return Unit } },
                    currentComposer, 0,
                )
            }
        }
    }
    BrowserScreens.settingsDialog(
        settingsVisible, state.userConfig, { onSettingsVisible(false) },
        { key, value ->
            viewModel.setPreference(session, key as String, value as String)
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(userConfig = state.userConfig.withSetting(key, value))
        },
        { view ->
            viewModel.setPreference(session, "default_view", view as String)
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(userConfig = state.userConfig.copy(defaultView = view))
        },
    )
    state.renameItem?.let { item ->
        BrowserScreens.renameDialog(item, { viewModel.clearSelection() }, { name ->
            ItemActionHandler(viewModel, session, mutableStateOf(viewModel.stateFlow.value)).rename(name as String)
        })
    }
    deleteConfirm.value?.let { item ->
        AlertDialog(
            onDismissRequest = { deleteConfirm.value = null },
            title = { Text(text = "Удалить «${item.name}»?") },
            confirmButton = {
                TextButton(onClick = {
                    deleteConfirm.value = null
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteItem(session, item) }
                }) { Text(text = "Удалить") }
            },
            dismissButton = { TextButton(onClick = { deleteConfirm.value = null }) { Text(text = "Отмена") } },
        )
    }
    if (folderDialog.value) {
        AlertDialog(
            onDismissRequest = { folderDialog.value = false },
            title = { Text(text = "Новая папка") },
            text = { OutlinedTextField(value = folderName.value, onValueChange = { folderName.value = it }, singleLine = true) },
            confirmButton = {
                TextButton(enabled = folderName.value.isNotBlank(), onClick = {
                    folderDialog.value = false
                    val path = viewModel.uploader.childPath(state.currentPath, folderName.value.trim())
                    // The listing is reloaded only once the folder exists.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        runCatching { viewModel.uploader.createFolder(session, path) }
                            .onSuccess { viewModel.refresh(session) }
                            .onFailure { e -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(error = e.message ?: "Не удалось создать папку") }
                    }
                }) { Text(text = "Создать") }
            },
            dismissButton = { TextButton(onClick = { folderDialog.value = false }) { Text(text = "Отмена") } },
        )
    }
    state.detailsItem?.let { item ->
        androidx.compose.ui.window.Dialog(onDismissRequest = { viewModel.closeDetails() }) {
            BrowserScreens.showFileDetails(
                item.owner.orEmpty(), item.relativePath, item, state.fileDetails, state.detailsTab, state.detailsLoading,
                { viewModel.closeDetails() }, { tab -> viewModel.selectTab(session, item, tab as ActivityTab) },
                { viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.toggleFavorite(session, item) } },
                { viewModel.showWebOnlyNotice("Комментарии") },
                currentComposer, 0,
            )
        }
    }
    // A folder's description (the "New" menu's entry: loadFolderDescription puts its Readme.md in markdownDoc) opens in
    // the text editor the first commit names (BrowserScreens.FileEditorScreen, ComposableLambdaWithDates kind 8); closing
    // it drops the document.
    state.markdownDoc?.let { doc ->
        val close = { viewModel.stateFlow.value = viewModel.stateFlow.value.copy(markdownDoc = null) }
        androidx.compose.ui.window.Dialog(onDismissRequest = close) {
            Surface(shape = MaterialTheme.shapes.large) { BrowserScreens.FileEditorScreen(session, doc, close, EditorState()) }
        }
    }
}

/** The config with one setting changed by its server key; "1" is on. */
private fun FilesUserConfig.withSetting(key: Any?, value: Any?): FilesUserConfig {
    val on = value == "1"
    return when (key) {
        "sort_favorites_first" -> copy(sortFavoritesFirst = on)
        "sort_folders_first" -> copy(sortFoldersFirst = on)
        "folder_tree" -> copy(folderTree = on)
        "show_hidden" -> copy(showHidden = on)
        "show_mime_column" -> copy(showMimeColumn = on)
        "show_files_extensions" -> copy(showExtensions = on)
        "crop_image_previews" -> copy(cropImagePreviews = on)
        else -> this
    }
}

/** The files tab's item menu: the item whose menu mark was tapped, and where a picked action goes with its item. */
internal class FileMenuHost(val item: MutableState<FileItem?>, val onAction: (Any?) -> Unit)

/** Provided by the files tab, so that the menu mark of a row or a grid cell opens the item's menu beside itself. */
internal val LocalFileMenu = compositionLocalOf<FileMenuHost?> { null }

/** The tab's item menu while [item] is the menu's item, placed where it is called (beside the item's menu mark). */
@Composable
internal fun FileMenu(item: FileItem) {
    val host = LocalFileMenu.current
    if (host != null && host.item.value == item) FileItemMenu(item, { host.item.value = null }, host.onAction)
}

/**
 * An item's menu (BrowserScreens.FileActionsMenu): its name, then the FileAction values; a picked action is sent with
 * the item to [onAction]. Dismissing and picking both close the menu through [onClose].
 */
@Composable
internal fun FileItemMenu(item: FileItem, onClose: () -> Unit, onAction: (Any?) -> Unit) = BrowserScreens.FileActionsMenu(
    item.name, null, FileAction.values().asList(),
    object : dm.a_2 { override fun a(): Any? { onClose(); return Unit } },
    object : dm.c_2 { override fun invoke(p1: Any?): Any? { onClose(); onAction(p1 to item); return Unit } },
)

/**
 * One cell of the file grid: a tap runs the item action (FileItemAction: a folder opens, a file opens; while a
 * selection is open it toggles the item instead), a long press selects, and the menu sends the chosen FileAction
 * with the item to onAction. nameState and dialogVisible are the screen's new-folder dialog, which the cell leaves
 * alone.
 */
@Composable
internal fun FileGridCell(
    file: FileItem,
    session: AuthSession,
    viewModel: BrowserViewModel,
    onAction: (Any?) -> Unit,
    nameState: MutableState<String>,
    dialogVisible: MutableState<Boolean>,
) {
    val state by viewModel.state.collectAsState()
    var menuOpen by remember { mutableStateOf(false) }
    FileRowLayout(file, file.relativePath in state.selectedPaths, { FileItemAction(viewModel, session, 0).invoke(file) }, { NameSetAction(viewModel, file, 0).a() }) {
        Box {
            IconButton(onClick = { menuOpen = true }) { Text(text = "⋮") }
            if (menuOpen) FileItemMenu(file, { menuOpen = false }, onAction)
        }
    }
}

/**
 * One row of the files list: the item's mark (a tick while [selected]), its name, date and size, a star when it is a
 * favourite, then [trailing] (its menu mark). A tap calls [onClick], a long press [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FileRowLayout(file: FileItem, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, trailing: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = if (selected) "☑" else if (file.isDirectory) "📁" else "📄", modifier = Modifier.padding(end = 12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = file.name, style = MaterialTheme.typography.bodyLarge, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
            val date = file.lastModified?.let { DateFormat.getDateInstance(DateFormat.SHORT).format(Date(it)) }
            Text(text = listOfNotNull(date, file.size?.takeIf { !file.isDirectory }?.let { "$it Б" }).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
        }
        if (file.favorite) Text(text = "★")
        trailing()
    }
}
