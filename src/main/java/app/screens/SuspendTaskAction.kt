/*
 * Extension functions on TasksViewModel delete a task or flip its completion on the CalDAV server.
 * Each builds a client from the AuthSession, calls CalDavClient and writes the result into state.
 * On success they reload the selected list, if there is one, through loadTasks. SuspendTaskAction
 * wraps setTaskCompleted as a launchable suspend block.
 */
package app.screens

import app.account.CalDavClient
import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.flow.update

suspend fun TasksViewModel.deleteTask(account: AuthSession, task: TaskItem) {
    // Sets saving and clears any earlier error before the network call; both outcome branches
    // lower saving again.
    state.update { it.copy(saving = true, error = null) }
    runCatching {
            val client = CalDavTasks.createClient(account)
            CalDavClient.deleteTask(client, task.toRecord())
        }
        .onSuccess {
            // Closes the detail view whichever task it showed, then refetches so the deleted task
            // leaves the list.
            state.update { it.copy(saving = false, detailTask = null) }
            state.value.selectedListHref?.let { loadTasks(account, it) }
        }
        .onFailure { error ->
            state.update {
                // A null message falls back to the fixed text; unauthorized is true only for a
                // SessionExpiredException.
                it.copy(
                    saving = false,
                    error = error.message ?: "Не удалось удалить",
                    unauthorized = error is SessionExpiredException,
                )
            }
        }
}

suspend fun TasksViewModel.deleteTaskFromDetail(account: AuthSession, task: TaskItem) {
    state.update { it.copy(saving = true, error = null) }
    runCatching {
            val client = CalDavTasks.createClient(account)
            CalDavClient.deleteTask(client, task.toRecord())
        }
        .onSuccess {
            // Unlike deleteTask, this clears the detail view only when its uid matches the deleted
            // task.
            state.update {
                it.copy(
                    saving = false,
                    detailTask = it.detailTask?.takeIf { detail -> detail.uid != task.uid },
                )
            }
            state.value.selectedListHref?.let { loadTasks(account, it) }
        }
        .onFailure { error ->
            state.update {
                it.copy(
                    saving = false,
                    error = error.message ?: "Не удалось удалить",
                    unauthorized = error is SessionExpiredException,
                )
            }
        }
}

suspend fun TasksViewModel.setTaskCompleted(account: AuthSession, task: TaskItem) {
    // No saving flag is set here, so the state shows no busy phase during the toggle.
    runCatching {
            val client = CalDavTasks.createClient(account)
            // Inverts the current state: an open task is sent as COMPLETED with 100, a completed
            // one as NEEDS-ACTION with 0.
            val completing = !task.isCompleted
            CalDavClient.updateTask(
                client = client,
                task = task.toRecord(),
                status = if (completing) "COMPLETED" else "NEEDS-ACTION",
                percentComplete = if (completing) 100 else 0,
            )
        }
        .onSuccess {
            val listHref = state.value.selectedListHref
            val detail = state.value.detailTask
            // If the detail view shows this task, it is patched locally with the same flipped
            // values that were sent.
            if (detail?.uid == task.uid) {
                val completed = task.isCompleted
                state.update {
                    it.copy(
                        detailTask = detail.copy(
                            status = if (completed) "NEEDS-ACTION" else "COMPLETED",
                            percentComplete = if (completed) 0 else 100,
                        ),
                    )
                }
            }
            listHref?.let { loadTasks(account, it) }
        }
        .onFailure { error ->
            state.update {
                // Stores the raw message, so error can stay null even though the call failed.
                it.copy(
                    error = error.message,
                    unauthorized = error is SessionExpiredException,
                )
            }
        }
}

/**
 * The tasks tab's background actions as launch blocks, picked by [kind] (TaskActionHandler launches
 * kind 1 on IO); kind 1 ticks [task] done or open again on the server (setTaskCompleted).
 */
class SuspendTaskAction(
    private val viewModel: TasksViewModel,
    private val account: AuthSession,
    private val task: TaskItem,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Any kind other than 1 throws IllegalStateException before the view model is touched.
        check(kind == 1) { "SuspendTaskAction kind $kind" }
        viewModel.setTaskCompleted(account, task)
    }
}
