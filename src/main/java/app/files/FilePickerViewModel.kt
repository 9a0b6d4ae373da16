package app.files

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.Callback
import java.io.File
import kotlinx.coroutines.launch

/**
 * The remote file picker (ActionDispatcher kind 1 handles a tapped row): the folder shown, its rows as
 * [listFolder] gives them, and the picked file paths. A picked folder entry ends in File.pathSeparator.
 */
class FilePickerViewModel(private val listFolder: suspend (String) -> List<Callback>) : ViewModel() {
    val currentPath = MutableLiveData("/")

    val items = MutableLiveData<List<Callback>>(emptyList())

    val selectedPaths = MutableLiveData<Set<String>>(emptySet())

    /** Lists [currentPath]'s rows into [items]. */
    fun loadDirectory() {
        val path = currentPath.value ?: return
        viewModelScope.launch { items.value = listFolder(path) }
    }

    /** Whether one of [path]'s folders is picked, which picks the file too. */
    fun isSelectedViaParent(path: String): Boolean {
        val selected = selectedPaths.value.orEmpty()
        var parent = File(path).parent
        while (parent != null) {
            if (selected.contains(parent + File.pathSeparator)) return true
            parent = File(parent).parent
        }
        return false
    }
}
