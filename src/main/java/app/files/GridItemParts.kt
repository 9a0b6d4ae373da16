package app.files

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** A grid cell's long press (kind 0): selects or unselects the item. */
class FileItemClick(private val viewModel: FilesViewModel, private val item: FileItem, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.toggleSelection(item.relativePath)
        return Unit
    }
}

/** A grid cell's tap (kind 0): hands the item to the list's item action (a folder opens, a file is opened). */
class FileItemCallback(private val callback: Function1<*, *>, private val item: FileItem, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (callback as (Any?) -> Any?).invoke(item)
}

/**
 * One cell of the files grid: the item's mark and name (bold while [selected], a star when
 * [favorite]); a tap calls [onOpen], a long press [onSelect], the menu mark [onMenu] (the item's menu opens beside it). [baseUrl] is the
 * server the item lives on.
 */
@OptIn(ExperimentalFoundationApi::class)
fun FileGridItem(
    baseUrl: String, item: FileItem, selected: Boolean, favorite: Boolean, onSelect: () -> Any?, onOpen: () -> Any?,
    onMenu: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int,
) = composeWith(composer) {
    Box(modifier = (modifier ?: Modifier).fillMaxWidth().combinedClickable(onClick = { onOpen() }, onLongClick = { onSelect() })) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = if (selected) "☑" else if (item.isDirectory) "📁" else "📄", style = MaterialTheme.typography.headlineMedium)
            Text(
                text = (if (favorite) "★ " else "") + item.name,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                maxLines = 2, overflow = TextOverflow.Ellipsis,
            )
        }
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            IconButton(onClick = { onMenu() }) { Text(text = "⋮") }
            FileMenu(item)
        }
    }
}
