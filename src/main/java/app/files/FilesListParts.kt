package app.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * A tap on an item of the list or grid (kind 0): while a selection is open it toggles the item; a folder opens; an
 * office document opens in the office editor (OpenFileCoroutine, through the screen's editor launch), a picture in the
 * image viewer (DownloadJob's preview), an archive is downloaded and offered with its archive type (DownloadJob kind 2),
 * any other file is downloaded and offered to the apps that open it.
 */
class FileItemAction(private val viewModel: FilesViewModel, private val session: AuthSession, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val file = item as FileItem
        val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        when {
            viewModel.stateFlow.value.selectedPaths.isNotEmpty() -> viewModel.toggleSelection(file.relativePath)
            file.isDirectory -> viewModel.loadPath(session, file.relativePath)
            extension in FilesDocumentTypes.documentExtensions && file.fileId != null -> viewModel.viewModelScope.launch(
                Dispatchers.IO, block = t2.CompiledBlocks.adapt(OpenFileCoroutine(viewModel as BrowserViewModel, file, session, file.fileId, null, 1)),
            )
            file.mimeType?.startsWith("image/") == true -> viewModel.viewModelScope.launch(Dispatchers.IO) { DownloadJob(3, this, viewModel, file, session).run() }
            extension in ArchiveExtensions.archiveExtensions -> viewModel.viewModelScope.launch(Dispatchers.IO) { DownloadJob(2, this, viewModel, file, session).run() }
            else -> viewModel.viewModelScope.launch(Dispatchers.IO) { DownloadJob(0, this, viewModel, file, session).run() }
        }
    }
}

/** The files list with nothing to show: a title and a hint under it. */
@Composable
fun FilesEmptyState(title: String, subtitle: String, modifier: Modifier?) {
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}

/** The files list's grid cells (GridItemContent): a tap runs the item action, a long press selects, the menu mark puts the item into [selection]. */
class FileGridContent(
    private val files: List<*>,
    private val session: AuthSession,
    private val viewModel: FilesViewModel,
    private val onItemAction: (Any?) -> Unit,
    private val uiState: MutableState<FilesUiState>,
    private val selection: MutableState<*>,
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        val cell = GridItemContent(files, session, viewModel, onItemAction, uiState as t2.u0_2<Any?>, selection as t2.u0_2<Any?>)
        scope.items(files.size) { index -> cell.invoke(this, index, currentComposer, 0) }
    }
}

/**
 * The files list's rows (FileListContent's list kind): a tap runs the item action, a long press selects, the menu mark
 * puts the item into [menuItem], and the item's menu opens beside it.
 */
fun fileRows(scope: LazyListScope, files: List<*>, viewModel: FilesViewModel, uiState: State<FilesUiState>, onItemAction: (Any?) -> Unit, menuItem: MutableState<Any?>) {
    scope.items(files.size) { index ->
        val item = files[index] as FileItem
        FileRowLayout(item, item.relativePath in uiState.value.selectedPaths, { onItemAction(item) }, { viewModel.toggleSelection(item.relativePath) }) {
            Box {
                IconButton(onClick = { menuItem.value = item }) { Text(text = "⋮") }
                FileMenu(item)
            }
        }
    }
}
