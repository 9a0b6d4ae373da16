/*
 * Turns a one-argument callback into one of three TasksViewModel actions, picked by kind, and
 * casts the argument to the type that action expects.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the action: 0 updates a task, 1 runs a task action in the background, else selects a list.
class TaskActionHandler(
    private val handler: TasksViewModel,
    private val scope: AuthSession,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Throws if the argument is not a TaskItem, null included.
                var it = p1 as TaskItem
                this.handler.updateTask(this.scope, it)
            }
            1 -> {
                var it = p1 as TaskItem
                // Runs on Dispatchers.IO in the view model's scope, so clearing the view model
                // cancels it.
                this.handler.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SuspendTaskAction(this.handler, this.scope, it, null, 1)
                )
            }
            else -> {
                val it = p1 as TaskListItem
                this.handler.selectList(it.href, this.scope)
            }
        }
    }
}
