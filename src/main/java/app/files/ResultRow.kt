package app.files

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.AuthSession

/**
 * One row of a file result list (ResultListBuilder): the file's line; a tap keeps its path in
 * [onOpenFile] and opens it as the files list does (a folder is entered, a file opened).
 */
@Composable
fun ResultRow(
    item: FileItem,
    storage: AuthSession,
    viewModel: FilesViewModel,
    onResult: ValueCallback2,
    query: MutableState<String>,
    resultState: MutableState<TextFieldValue>,
    onOpenFile: MutableState<String>,
) {
    FilesUi.FileRow(item, object : dm.a_2 {
        override fun a(): Any? {
            onOpenFile.value = item.relativePath
            viewModel.activateItem(storage, item)
            return Unit
        }
    }, currentComposer, 0)
}
