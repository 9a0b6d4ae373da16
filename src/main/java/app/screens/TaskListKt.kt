/*
 * Shows the tasks of one CalDAV-style account through a TasksViewModel. TaskScreen collects the
 * model's uiState and runs keyed effects: it opens a task by id, loads lists once the account is
 * complete, refreshes on a positive trigger, selects the requested list and leaves the screen when
 * unauthorized. It then shows a spinner, a list selector or TaskListContent, which groups tasks,
 * indexes subtasks by parent and picks loading, empty or pull-to-refresh content. A detail sheet,
 * a subtask dialog, a settings sheet and a delete confirmation are composed after the main box,
 * each shown from state or local remembered values. Two helpers convert due dates between basic
 * ISO and dd.MM.yyyy text.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthSession
import androidx.activity.compose.BackHandler
import app.ui.compose2.Palette as ThemeColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Lays out the header and one of three bodies for a selected list. Every action except search
 * arrives as a callback, while search goes to the view model obtained here, which is the owner's
 * existing TasksViewModel instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskListContent(
    account: AuthSession,
    state: TasksUiState,
    onExpandCreate: () -> Unit,
    onCollapseCreate: () -> Unit,
    onCreateTextChange: (String) -> Unit,
    onSubmitCreate: () -> Unit,
    onOpenSettings: () -> Unit,
    onToggleSort: () -> Unit,
    onCloseList: () -> Unit,
    onSelectList: (String) -> Unit,
    onOpenDetail: (TaskItem) -> Unit,
    onRefresh: () -> Unit,
    onToggleCompleted: () -> Unit,
    onClearCompleted: () -> Unit,
    onDetailChange: (TaskItem) -> Unit,
    onTaskAction: (TaskItem) -> Unit
) {
    // Grouping runs on each recomposition, but the subtask index below is rebuilt only when the
    // grouped value differs by equality. Tasks with a blank or whitespace parentUid are left out;
    // for example, B and C with parentUid "p1" give {"p1": [B, C]}.
    val grouped = state.groupTasksByDate()
    // Subtasks of all groups, keyed by the uid of their parent task
    val childrenByParent = remember(grouped) {
        grouped.flatMap { it.tasks }
            .filter { !it.parentUid.isBlank() }
            .groupBy { it.parentUid }
    }

    // The search's setter is the first commit's TalkRoomFunctionReference kind 8 (TasksUiState.searchQuery).
    val viewModel: TasksViewModel = viewModel()
    // Kept across recompositions and rebuilt only if a different view model instance is returned.
    val onSearchChange = remember(viewModel) {
        app.talk.TalkRoomFunctionReference(1, viewModel, TasksViewModel::class.java, "setSearchQuery", "setSearchQuery(Ljava/lang/String;)V", 0, 8)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TaskListHeader(
            serverUrl = account.serverUrl,
            createInputExpanded = state.createInputExpanded,
            createInputText = state.createInputText,
            saving = state.saving,
            onCreateTextChange = onCreateTextChange,
            onExpandCreate = onExpandCreate,
            onCollapseCreate = onCollapseCreate,
            onSubmitCreate = onSubmitCreate,
            onOpenSettings = onOpenSettings,
            onToggleSort = onToggleSort,
            onCloseList = onCloseList,
            modifier = Modifier,
            searchQuery = state.searchQuery,
            onSearchChange = { onSearchChange(it) }
        )
        // Branch order matters. Loading with no tasks at all shows a spinner, and loading with
        // tasks already present falls through to the list with its refresh indicator. Not loading
        // with no open tasks shows the empty state even when completed tasks exist, so its loading
        // argument is always false there.
        when {
            state.loading && state.tasks.isEmpty() -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ThemeColors.surface)
                }
            }
            !state.loading && state.openTasks.isEmpty() -> {
                emptyTasksState(
                    serverUrl = account.serverUrl,
                    loading = state.loading,
                    onAction = onRefresh,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            else -> {
                // weight(1f) gives the list the Column height left below the header, so
                // pull-to-refresh does not push the header away.
                PullToRefreshBox(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    isRefreshing = state.loading,
                    onRefresh = onRefresh
                ) {
                    TaskGroupList(
                        state = state,
                        account = account,
                        onSelectList = onSelectList,
                        onOpenDetail = onOpenDetail,
                        onDetailChange = onDetailChange,
                        onTaskAction = onTaskAction,
                        childrenByParent = childrenByParent,
                        onToggleCompleted = onToggleCompleted,
                        onClearCompleted = onClearCompleted
                    )
                }
            }
        }
    }
}

/**
 * Hosts the whole task flow for one account. refreshTrigger acts as a counter from the caller, and
 * initialTaskId is passed to the view model unchanged on the first composition and whenever it
 * changes.
 */
@Composable
fun TaskScreen(
    account: AuthSession,
    modifier: Modifier,
    refreshTrigger: Int,
    initialListHref: String?,
    initialTaskId: Int,
    onBack: () -> Unit,
    onFinish: () -> Unit
) {
    val viewModel: TasksViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    // Task waiting for confirmation in the dialog shown below
    var pendingTask by remember { mutableStateOf<TaskItem?>(null) }
    // The task a subtask is being named for, and the name typed
    var subtaskParent by remember { mutableStateOf<TaskItem?>(null) }
    val subtaskName = remember { mutableStateOf("") }

    LaunchedEffect(initialTaskId) {
        viewModel.openTaskById(initialTaskId)
    }

    // Restarts when any of the three account fields changes, and loads lists only when the URL and
    // username are non-blank and a DAV user id is present.
    LaunchedEffect(account.serverUrl, account.username, account.davUserId) {
        if (account.serverUrl.isNotBlank() && account.username.isNotBlank() &&  account.davUserId  != null) {
            viewModel.loadLists(account = account)
        }
    }

    // Zero never refreshes, so the first composition does not reload. The effect reads state as it
    // is at launch, and it runs only when the trigger value actually changes.
    LaunchedEffect(refreshTrigger) {
        if (refreshTrigger > 0 && state.selectedListHref != null) {
            viewModel.refresh(account = account)
        }
    }

    // Runs again whenever the lists change. If lists are present and the requested href is not
    // among them at that run, the screen is left through onBack.
    LaunchedEffect(initialListHref, state.lists) {
        // Nothing happens for a null or blank href or when it is already selected. While lists are
        // still empty, the effect waits for the next change of state.lists before it decides.
        if (!initialListHref.isNullOrBlank() && state.selectedListHref != initialListHref) {
            val found = state.lists.firstOrNull { it.href == initialListHref }
            if (found != null) {
                viewModel.selectList(listHref = found.href, account = account)
            } else if (state.lists.isNotEmpty()) {
                onBack()
            }
        }
    }

    // The flag is nullable, so only an explicit true counts. It is cleared before onFinish so the
    // effect cannot fire again if this screen stays composed.
    LaunchedEffect(state.unauthorized) {
        if (state.unauthorized == true) {
            viewModel.clearUnauthorized()
            onFinish()
        }
    }

    // Each handler is enabled only while its panel is open, so otherwise back presses go to
    // handlers further out.
    BackHandler(enabled = state.detailTask != null, onBack = viewModel::closeTaskDetail)
    BackHandler(enabled = state.settingsOpen, onBack = viewModel::closeSettings)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ThemeColors.background, shape = RectangleShape)
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // The spinner covers only the first load, before any lists exist. With lists and no
        // selection the selector is shown, and a selected href shows the content.
        if (state.loading && state.lists.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ThemeColors.surface)
            }
        } else if (state.selectedListHref == null) {
            listSelector(
                serverUrl = account.serverUrl,
                lists = state.lists,
                onSelectList = { viewModel.selectList(listHref = it, account = account) }
            )
        } else {
            // onDetailChange does not edit a task. It stores the task as pendingTask, which opens
            // ConfirmTaskDialog and can lead to deleteTask.
            TaskListContent(
                account = account,
                state = state,
                onExpandCreate = viewModel::expandCreateInput,
                onCollapseCreate = viewModel::collapseCreateInput,
                onCreateTextChange = viewModel::setCreateInputText,
                onSubmitCreate = { ViewModelActions(viewModel, account, 0).a() },
                onOpenSettings = viewModel::openSettings,
                onToggleSort = viewModel::toggleSortOrder,
                onCloseList = viewModel::clearSelection,
                onSelectList = { viewModel.selectList(listHref = it, account = account) },
                onOpenDetail = viewModel::openDetail,
                onRefresh = { viewModel.refresh(account = account) },
                onToggleCompleted = viewModel::toggleCompletedExpanded,
                onClearCompleted = { viewModel.clearCompleted(account = account) },
                onDetailChange = { pendingTask = it },
                onTaskAction = { viewModel.toggleTaskDone(task = it, account = account) }
            )
        }

        // Copied to a local so the smart cast to non-null holds. It is drawn over whichever body
        // is shown, 96dp above the bottom edge.
        val error = state.error
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp),
                color = ThemeColors.scrim
            )
        }
    }

    // Composed outside the Box so it layers above the screen. Adding a subtask clears the old
    // name, records the parent and closes the sheet, which hands control to the dialog below.
    TaskDetailSheet(
        visible = state.detailTask != null,
        serverUrl = account.serverUrl,
        task = state.detailTask,
        saving = state.saving,
        onDismiss = viewModel::closeTaskDetail,
        onClose = viewModel::closeTaskDetail,
        onSave = { viewModel.saveTask(task = it, account = account) },
        onUpdate = { task, completed -> viewModel.setCompleted(task = task, completed = completed, account = account) },
        onDelete = { viewModel.deleteDetailTask(account = account) },
        onAddSubtask = {
            subtaskName.value = ""
            subtaskParent = it
            viewModel.closeTaskDetail()
        }
    )

    // The first commit's subtask dialog: the new task is created in the open list under its parent (RELATED-TO).
    val parent = subtaskParent
    // Dismissing only clears the parent. Confirming creates a task from the trimmed name with the
    // parent's uid as its parent, and then closes the dialog.
    if (parent != null) {
        Dialog(onDismissRequest = { subtaskParent = null }) {
            @Suppress("UNCHECKED_CAST")
            (SubtaskDialogContent(parent.summary, subtaskName, { subtaskParent = null }, { name ->
                viewModel.createTask(account, name.trim(), parent.uid)
                subtaskParent = null
            }, 0) as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }

    // The default list choice is passed to the view model. This sheet does not change the list
    // selected here.
    TaskListSettingsSheet(
        visible = state.settingsOpen,
        serverUrl = account.serverUrl,
        lists = state.lists,
        defaultListHref = state.defaultListHref,
        onSelectDefault = viewModel::setDefaultList,
        onDismiss = viewModel::closeSettings,
        onClose = viewModel::closeSettings
    )

    // Cleared both after the delete request and on dismiss, so the dialog closes either way. The
    // dialog decides whether subtasks are deleted too.
    val task = pendingTask
    if (task != null) {
        ConfirmTaskDialog(
            title = task.summary,
            onConfirm = { withSubtasks ->
                viewModel.deleteTask(task = task, withSubtasks = withSubtasks, account = account)
                pendingTask = null
            },
            onDismiss = { pendingTask = null }
        )
    }
}

/**
 * Reads only the first eight characters as yyyyMMdd, so a value like yyyyMMddTHHmmssZ yields its
 * date part. Null, blank, too short or unparseable input gives null.
 */
fun parseDueDate(task: TaskItem): LocalDate? {
    val dueRaw = task.dueRaw
    if (dueRaw.isNullOrBlank()) return null
    return runCatching {
        LocalDate.parse(dueRaw.take(8), DateTimeFormatter.BASIC_ISO_DATE)
    }.getOrNull()
}


/**
 * Turns dd.MM.yyyy into yyyyMMdd. Blank input gives an empty string, and any other text that does
 * not parse is returned trimmed but otherwise unchanged, so a value already in yyyyMMdd form
 * passes through.
 */
fun toIsoBasicDate(input: String): String {
    val value = input.trim()
    if (value.isBlank()) return ""
    return runCatching {
        LocalDate.parse(value, DateTimeFormatter.ofPattern("dd.MM.yyyy")).format(DateTimeFormatter.BASIC_ISO_DATE)
    }.getOrDefault(value)
}
