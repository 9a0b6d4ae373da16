package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession

/**
 * The task screen's composables (TaskListKt.kt) under the name compiled callers use, app.screens.TaskListKt
 * (all static for Java): TaskScreenRecomposeLambda and TaskListRecomposeLambda call them again.
 */
object TaskListKt {
    /** The task editor's discard confirmation buttons, the same texts as the event editor's (app.calendar.SubmitButtonContent kind 1, app.ui4.ComposeContentLambda kind 8). */
    @JvmField
    val TaskListLambdaC: b3.j_2 = app.calendar.cachedLambdaF

    @JvmField
    val TaskListLambdaD: b3.j_2 = app.calendar.cachedLambdaG

    /** The texts of the task menu's two entries (app.calendar.DropdownMenuContent2's last kind); their actions are not named, so each says which one it is. */
    val firstItemText: @Composable () -> Unit = placeholder.PlaceholderContent.first
    val secondItemText: @Composable () -> Unit = placeholder.PlaceholderContent.second

    @JvmStatic
    @Composable
    fun TaskScreen(
        account: AuthSession,
        modifier: Modifier,
        refreshTrigger: Int,
        initialListHref: String?,
        initialTaskId: Int,
        onBack: () -> Any?,
        onFinish: () -> Any?
    ) = app.screens.TaskScreen(account, modifier, refreshTrigger, initialListHref, initialTaskId, { onBack() }, { onFinish() })

    /** TaskListContent with the flags and Composer last, as the compiled caller passes them (one flags word). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TaskListContent(
        account: AuthSession,
        state: TasksUiState,
        onExpandCreate: () -> Any?,
        onCollapseCreate: () -> Any?,
        onCreateTextChange: (String) -> Any?,
        onSubmitCreate: () -> Any?,
        onOpenSettings: () -> Any?,
        onToggleSort: () -> Any?,
        onCloseList: () -> Any?,
        onSelectList: (String) -> Any?,
        onOpenDetail: (TaskItem) -> Any?,
        onRefresh: () -> Any?,
        onToggleCompleted: () -> Any?,
        onClearCompleted: () -> Any?,
        onDetailChange: (TaskItem) -> Any?,
        onTaskAction: (TaskItem) -> Any?,
        composer: Composer,
        changed: Int
    ) = (@Composable {
        app.screens.TaskListContent(
            account, state, { onExpandCreate() }, { onCollapseCreate() }, { onCreateTextChange(it) }, { onSubmitCreate() },
            { onOpenSettings() }, { onToggleSort() }, { onCloseList() }, { onSelectList(it) }, { onOpenDetail(it) },
            { onRefresh() }, { onToggleCompleted() }, { onClearCompleted() }, { onDetailChange(it) }, { onTaskAction(it) }
        )
    } as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
