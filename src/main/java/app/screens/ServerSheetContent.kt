package app.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.AuthSession

/**
 * The task list's rows (the LazyColumn content TaskGroupCallbacks remembers), picked by [kind]; kind 0:
 * the list chips, the open tasks by due date each followed by its subtasks, then the completed ones.
 */
class ServerSheetContent(
    private val state: TasksUiState,
    private val scope: AuthSession,
    private val onSelectList: (String) -> Unit,
    private val onOpenDetail: (TaskItem) -> Unit,
    private val onDetailChange: (TaskItem) -> Unit,
    private val onTaskAction: (TaskItem) -> Unit,
    private val childrenByParent: Map<*, *>,
    private val onToggleCompleted: () -> Unit,
    private val onClearCompleted: () -> Unit,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        check(kind == 0) { "ServerSheetContent kind $kind" }
        val openUids = state.openTasks.map { it.uid }.toSet()
        list.item {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                state.lists.forEach { item ->
                    FilterChip(
                        selected = item.href == state.selectedListHref,
                        onClick = { onSelectList(item.href) },
                        label = { Text(item.displayName) }
                    )
                }
            }
        }
        state.groupTasksByDate().forEach { group ->
            list.item { Text(group.title, color = group.accentColor, fontWeight = FontWeight.SemiBold) }
            // A subtask shows under its parent; one whose parent is not open shows on its own.
            list.items(group.tasks.filter { it.parentUid.isBlank() || it.parentUid !in openUids }) { task ->
                TaskRow(task, 0, onOpenDetail, onDetailChange, onTaskAction)
                (childrenByParent[task.uid] as List<*>?).orEmpty().forEach {
                    TaskRow(it as TaskItem, 1, onOpenDetail, onDetailChange, onTaskAction)
                }
            }
        }
        val completed = state.completedTasks
        if (completed.isNotEmpty()) {
            list.item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onToggleCompleted) { Text("Завершенные (${completed.size})") }
                    if (state.completedExpanded) {
                        TextButton(onClick = onClearCompleted, enabled = !state.deletingCompleted) { Text("Удалить завершенные") }
                    }
                }
            }
            if (state.completedExpanded) {
                list.items(completed) { TaskRow(it, 0, onOpenDetail, onDetailChange, onTaskAction) }
            }
        }
    }
}
