package app.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.AuthSession

/** A tap on a file of the list (kind 0): a folder opens, a file is downloaded and opened. */
class FileItemAction(private val viewModel: FilesViewModel, private val session: AuthSession, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        viewModel.activateItem(session, item as FileItem)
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

/** The files list's rows (FileListContent's list kind): one per file, a tap runs the item action. */
fun fileRows(scope: LazyListScope, files: List<*>, onItemAction: (Any?) -> Unit) {
    scope.items(files.size) { index -> fileRow(files[index] as FileItem, onItemAction) }
}

@Composable
private fun fileRow(item: FileItem, onItemAction: (Any?) -> Unit) {
    FilesUi.FileRow(item, object : dm.a_2 { override fun a(): Any? = onItemAction(item) }, currentComposer, 0)
}
