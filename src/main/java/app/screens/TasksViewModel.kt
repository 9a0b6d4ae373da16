/*
 * Keeps all task-screen state in one MutableStateFlow, exposed read-only as uiState, and every
 * action replaces it with a modified copy through update. Server calls for calendars and tasks run
 * in viewModelScope on Dispatchers.IO inside runCatching. Where a failure is handled, it is stored
 * in error, and deletes and saves also set unauthorized when the error is SessionExpiredException.
 * ListCache holds the calendar list and each list's tasks by href, so loadLists and selectList can
 * show cached data before fresh results replace it. Creating, saving and clearing completed tasks
 * all end with loadTasks, so the shown tasks come back from the server.
 */
package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.CalDavClient
import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TasksViewModel() : androidx.lifecycle.n1_2() {
    /**
     * Every server request goes through this object, either directly or through a client it
     * creates for CalDavClient.
     */
    val repository: CalDavTasks = CalDavTasks
    @JvmField
    val state: MutableStateFlow<TasksUiState> = MutableStateFlow(
        TasksUiState(
            false, false, false, emptyList(), null, null, emptyList(), false, "", true, false, "", false, null,
            false, null
        )
    )
    /**
     * Observers should read this view; writes go through state.
     */
    val uiState: StateFlow<TasksUiState> = state.asStateFlow()

    fun closeTaskDetail(): Unit {
        state.update { it.copy(detailTask = null) }
    }

    fun clearSelection(): Unit {
        // Only per-list fields are reset. lists and defaultListHref stay, so a later loadLists
        // picks the default list again.
        state.update {
            it.copy(
                selectedListHref = null,
                tasks = emptyList(),
                completedExpanded = false,
                searchQuery = "",
                detailTask = null,
            )
        }
    }

    fun clearUnauthorized(): Unit {
        state.update { it.copy(unauthorized = false) }
    }

    fun clearTitle(): Unit {
        state.update { it.copy(createInputText = "") }
    }

    /**
     * The default summary is read from the input text, trimmed, at call time.
     */
    fun createTask(account: AuthSession, summary: String = state.value.createInputText.trim(), parentUid: String = "") {
        // With no selected list the call returns silently, without setting error.
        val listHref = state.value.selectedListHref ?: return
        // For example, an input of "   " trims to empty, so only the error message is set and no
        // request is sent.
        if (summary.isBlank()) {
            state.update { it.copy(error = "Введите название задачи") }
            return
        }
        // The reload uses listHref captured before launch. If the user has switched lists
        // meanwhile, loadTasks caches the result but leaves the visible tasks alone.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.createTask(account, listHref, summary, null, parentUid = parentUid)
            }.fold(
                onSuccess = {
                    state.update { it.copy(createInputText = "", createInputExpanded = false) }
                    loadTasks(account, listHref)
                },
                onFailure = { err ->
                    state.update { it.copy(error = err.message) }
                }
            )
        }
    }

    fun markCompleted(): Unit {
        state.update { it.copy(completedExpanded = true, error = null) }
    }

    fun loadLists(account: AuthSession): Unit {
        // A null or empty cache skips the cached path entirely, leaving loading and selection as
        // they are.
        val cached = ListCache.cachedList as List<TaskListItem>?
        if (!cached.isNullOrEmpty()) {
            // Selection priority is current selection, then default, then first cached list. For
            // example, with nothing selected and default "b", "b" is chosen.
            val selectedHref = state.value.selectedListHref ?: state.value.defaultListHref ?: cached.firstOrNull()?.href
            state.update { lists ->
                lists.copy(
                    loading = false,
                    lists = cached,
                    selectedListHref = selectedHref,
                    defaultListHref = lists.defaultListHref ?: cached.firstOrNull()?.href,
                    tasks = selectedHref?.let { listHref2 -> (ListCache.cachedTasks[listHref2] as List<TaskItem>?) } ?: lists.tasks,
                )
            }
        }
        // Calendars are fetched even when the cache was used. Success replaces only the cache and
        // lists, and a failure leaves state unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.listCalendars(account)
            }.onSuccess { loaded ->
                ListCache.cachedList = loaded
                state.update { it.copy(lists = loaded) }
            }
        }
    }

    fun loadTasks(account: AuthSession, listHref: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                repository.listTasks(account, listHref)
            }.onSuccess { tasks ->
                ListCache.cachedTasks[listHref] = tasks
                state.update { lists ->
                    lists.copy(
                        tasks = if (lists.selectedListHref == listHref) tasks else lists.tasks,
                    )
                }
            }
        }
    }

    fun selectList(listHref: String, account: AuthSession) {
        // Cached tasks appear at once, or an empty list on a cache miss, before the fetch below
        // replaces them.
        state.update {
            it.copy(
                selectedListHref = listHref,
                tasks = (ListCache.cachedTasks[listHref] as List<TaskItem>?) ?: emptyList(),
                completedExpanded = false,
                searchQuery = "",
                detailTask = null,
            )
        }
        loadTasks(account, listHref)
    }

    fun updateTask(account: AuthSession, task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The change is sent without a reload, and a failure sets only error, not
                // unauthorized.
                CalDavClient.updateTask(repository.createClient(account), task.toRecord())
            }.onFailure { err ->
                state.update { it.copy(error = err.message) }
            }
        }
    }

    /** Reloads the selected list's tasks, or the lists while none is selected. */
    fun refresh(account: AuthSession) {
        // Storing the account here is what lets the no-argument refresh work later.
        lastAccount = account
        val listHref = state.value.selectedListHref
        if (listHref != null) loadTasks(account, listHref) else loadLists(account)
    }

    private var lastAccount: AuthSession? = null

    /** Reloads with the account of the last [refresh]; nothing before one. */
    fun refresh() {
        lastAccount?.let(::refresh)
    }

    /** Opens the loaded task whose uid is [id]; 0 or less opens nothing. */
    fun openTaskById(id: Int) {
        if (id <= 0) return
        // Only tasks already loaded for the selected list are searched, matching uid to the
        // decimal text of id, so 42 matches uid "42".
        state.value.tasks.firstOrNull { it.uid == id.toString() }?.let(::openDetail)
    }

    fun openDetail(task: TaskItem) = state.update { it.copy(detailTask = task) }

    fun openSettings() = state.update { it.copy(settingsOpen = true) }

    fun closeSettings() = state.update { it.copy(settingsOpen = false) }

    fun expandCreateInput() = state.update { it.copy(createInputExpanded = true) }

    fun collapseCreateInput() = state.update { it.copy(createInputExpanded = false, createInputText = "") }

    fun setCreateInputText(text: String) = state.update { it.copy(createInputText = text) }

    fun toggleSortOrder() = state.update { it.copy(sortAscending = !it.sortAscending) }

    fun toggleCompletedExpanded() = state.update { it.copy(completedExpanded = !it.completedExpanded) }

    fun setDefaultList(listHref: String) = state.update { it.copy(defaultListHref = listHref, settingsOpen = false) }

    fun toggleTaskDone(task: TaskItem, account: AuthSession) = TaskActionHandler(this, account, 1).invoke(task)

    fun setCompleted(task: TaskItem, completed: Boolean, account: AuthSession) {
        // A request is sent only when the state differs. For example, isCompleted false with
        // completed true toggles once, and repeating the call sends nothing.
        if (task.isCompleted != completed) toggleTaskDone(task, account)
    }

    /** Writes the edited [task]; on success the detail closes and the list reloads. */
    fun saveTask(task: TaskItem, account: AuthSession) {
        state.update { it.copy(saving = true, error = null) }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                CalDavClient.updateTask(repository.createClient(account), task.toRecord())
            }.onSuccess {
                // The reload targets the task's own listHref, which may differ from the selected
                // list.
                state.update { it.copy(saving = false, detailTask = null) }
                loadTasks(account, task.listHref)
            }.onFailure { err ->
                state.update { it.copy(saving = false, error = err.message, unauthorized = err is SessionExpiredException) }
            }
        }
    }

    fun deleteDetailTask(account: AuthSession) {
        // The task is captured before launch, so closing the detail afterwards does not cancel the
        // delete.
        val task = state.value.detailTask ?: return
        viewModelScope.launch(Dispatchers.IO) { deleteTaskFromDetail(account, task) }
    }

    /** Deletes [task], and first its subtasks when [withSubtasks]. */
    fun deleteTask(task: TaskItem, withSubtasks: Boolean, account: AuthSession) {
        // Only direct children among the currently loaded tasks are collected; deeper descendants
        // are not.
        val subtasks = if (withSubtasks) state.value.tasks.filter { it.parentUid == task.uid } else emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val client = repository.createClient(account)
                subtasks.forEach { CalDavClient.deleteTask(client, it.toRecord()) }
            }
            // The first failing subtask stops the loop, the parent is not deleted, and subtasks
            // deleted before it stay deleted.
            result.exceptionOrNull()?.let { err ->
                state.update { it.copy(error = err.message, unauthorized = err is SessionExpiredException) }
                return@launch
            }
            // The parent is removed through the two-argument deleteTask after every subtask
            // succeeded.
            deleteTask(account, task)
        }
    }

    /** Deletes every completed task of the selected list, then reloads it. */
    fun clearCompleted(account: AuthSession) {
        val listHref = state.value.selectedListHref ?: return
        val completed = state.value.completedTasks
        if (completed.isEmpty()) return
        state.update { it.copy(deletingCompleted = true, error = null) }
        viewModelScope.launch(Dispatchers.IO) {
            // The first failing delete skips the rest of the completed tasks.
            val result = runCatching {
                val client = repository.createClient(account)
                completed.forEach { CalDavClient.deleteTask(client, it.toRecord()) }
            }
            // The flag is cleared and error is set, or cleared to null on success, in both
            // outcomes.
            state.update {
                it.copy(
                    deletingCompleted = false,
                    error = result.exceptionOrNull()?.message,
                    unauthorized = result.exceptionOrNull() is SessionExpiredException,
                )
            }
            // The list reloads whether or not a delete failed, so it shows which tasks are
            // actually gone.
            loadTasks(account, listHref)
        }
    }
}
