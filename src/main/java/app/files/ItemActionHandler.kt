/*
 * Turns rename confirmations and selection-bar actions into view-model work, running network calls
 * on viewModelScope with the IO dispatcher. stateHolder is read as FilesUiState in rename and
 * written as a Boolean in onAction, so the caller must pass the holder that matches the call it
 * makes.
 */
package app.files

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// stateHolder carries the UI state when renaming and the dialog flag when handling item actions.
class ItemActionHandler(private val viewModel: FilesViewModel, private val storage: AuthSession, private val stateHolder: MutableState<*>) {
    fun rename(newName: String) {
        // If no item is marked for renaming, the call does nothing.
        val item = (stateHolder.value as FilesUiState).renameItem ?: return
        val trimmed = newName.trim()
        // A name that is blank or unchanged after trimming, e.g. "  a.txt " for an item named
        // "a.txt", only clears the selection and sends no request.
        if (trimmed.isNotEmpty() && trimmed != item.name) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                renameItem(viewModel, storage, item, trimmed)
            }
        } else {
            viewModel.clearSelection()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onAction(action: ItemAction) {
        when (action) {
            ItemAction.Share -> {
                val items = FilesViewModel.visibleItems(viewModel.stateFlow.value)
                // Only items that are both visible and selected are shared. Selected paths hidden
                // by the current view are left out.
                val contains = items.filter { viewModel.stateFlow.value.selectedPaths.contains(it.relativePath) }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    shareItems(contains, viewModel, storage)
                }
            }
            ItemAction.MassDownload -> viewModel.showWebOnlyNotice("Массовое скачивание")
            // Rename only raises the dialog flag. The rename itself happens later through
            // rename().
            ItemAction.Rename -> (stateHolder as MutableState<Boolean>).value = true
            // Favorite, Download and Delete are handled by the selection bar itself.
            else -> {}
        }
    }

}
