package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All changes go through state.update, so concurrent coroutines never overwrite each other's
 * fields.
 */
class TasksViewModel() : ViewModel() {
    val repository: CalDavTasks = CalDavTasks()
    private val state: MutableStateFlow<TasksUiState> = MutableStateFlow(
        TasksUiState(
            false, false, false, emptyList(), null, null, emptyList(), false, "", true, false, "", false, null,
            false, null
        )
    )
    val uiState: StateFlow<TasksUiState> = state.asStateFlow()

    fun resetState(): Unit {
        state.update { it.copy(selectedTask = null) }
    }

    fun clearSelection(): Unit {
        state.update {
            it.copy(
                selectedListHref = null,
                tasks = emptyList(),
                completedExpanded = false,
                searchQuery = "",
                selectedTask = null,
            )
        }
    }

    /**
     * Only the unauthorized flag is reset here; errorMessage is left as it is.
     */
    fun clearError(): Unit {
        state.update { it.copy(unauthorized = false) }
    }

    fun clearTitle(): Unit {
        state.update { it.copy(completedExpanded = false, searchQuery = "") }
    }

    fun createTask(client: AuthSession?, summary: String, parentUid: String) {
        // With no selected list this returns without a message. A blank summary is rejected before
        // any network call.
        val listHref = state.value.selectedListHref ?: return
        if (summary.isBlank()) {
            state.update { it.copy(errorMessage = "Введите название задачи") }
            return
        }
        // On success the list captured at call time is reloaded. loadTasks then ignores the result
        // if the user has since switched lists.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.createTask(client, listHref, summary, parentUid)
            }.fold(
                onSuccess = { loadTasks(client, listHref) },
                onFailure = { err ->
                    state.update { it.copy(errorMessage = err.message) }
                }
            )
        }
    }

    fun markCompleted(): Unit {
        state.update { it.copy(completedExpanded = true, errorMessage = null) }
    }

    fun loadLists(client: AuthSession?): Unit {
        // Cached lists are shown at once. The selection falls back from the current list to the
        // default list, then to the first cached list. Tasks come from that list's cache entry if
        // there is one; otherwise the current tasks are kept.
        val cached = ListCache.cachedList
        if (!cached.isNullOrEmpty()) {
            val selectedHref = state.value.selectedListHref ?: state.value.defaultListHref ?: cached.firstOrNull()?.href
            state.update { lists ->
                lists.copy(
                    loading = false,
                    lists = cached,
                    selectedListHref = selectedHref,
                    defaultListHref = lists.defaultListHref ?: cached.firstOrNull()?.href,
                    tasks = selectedHref?.let { listHref2 -> ListCache.cachedTasks[listHref2] } ?: lists.tasks,
                )
            }
        }
        // The network refresh always runs, even after a cache hit. A failure is dropped silently,
        // and on success only lists is replaced.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.fetchLists(client)
            }.onSuccess { loaded ->
                state.update { it.copy(lists = loaded) }
            }
        }
    }

    /**
     * Fetched tasks are applied only if listHref is still selected, so a slow reply for an earlier
     * list cannot replace the current one. Failures are ignored.
     */
    fun loadTasks(client: AuthSession?, listHref: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.fetchTasks(client, listHref)
            }.onSuccess { tasks ->
                state.update { lists ->
                    lists.copy(
                        tasks = if (lists.selectedListHref == listHref) tasks else lists.tasks,
                    )
                }
            }
        }
    }

    /**
     * Cached tasks, or an empty list, are shown until the fetch completes.
     */
    fun selectList(client: AuthSession?, listHref: String) {
        state.update {
            it.copy(
                selectedListHref = listHref,
                tasks = ListCache.cachedTasks[listHref] ?: emptyList(),
                initialLoad = false,
                completedExpanded = false,
                searchQuery = "",
                selectedTask = null,
            )
        }
        loadTasks(client, listHref)
    }

    /**
     * A successful update leaves the state unchanged; only a failure is shown, through
     * errorMessage.
     */
    fun updateTask(client: AuthSession?, task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.updateTask(client, task)
            }.onFailure { err ->
                state.update { it.copy(errorMessage = err.message) }
            }
        }
    }

}
