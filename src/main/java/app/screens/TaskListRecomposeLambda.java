/*
 * Recompose callback for the task list screen. It captures the session, the UI state and fourteen
 * callbacks. When invoked with a Composer and an Integer, it calls TaskListKt.TaskListContent
 * again with them, in the same order.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import app.auth.AuthSession;
import kotlin.jvm.functions.Function2;

public final class TaskListRecomposeLambda implements Function2 {
    public final AuthSession session;
    /**
     * The same state object captured at creation is passed on every invocation.
     */
    public final TasksUiState state;
    public final dm.a_2 onRefresh;
    public final dm.a_2 onAddTask;
    public final dm.c_2 onToggleTask;
    public final dm.a_2 onSearch;
    public final dm.a_2 onSettings;
    public final dm.a_2 onSort;
    public final dm.a_2 onBack;
    public final dm.c_2 onOpenTask;
    public final dm.c_2 onEditTask;
    public final dm.a_2 onDeleteTask;
    public final dm.a_2 onClearCompleted;
    public final dm.a_2 onDismiss;
    public final dm.c_2 onSaveTask;
    public final dm.c_2 onSelectList;
    /**
     * Flags from the call that created this lambda, reused each time it is invoked.
     */
    public final int changedFlags;

    public TaskListRecomposeLambda(AuthSession session, TasksUiState state, dm.a_2 onRefresh, dm.a_2 onAddTask, dm.c_2 onToggleTask, dm.a_2 onSearch, dm.a_2 onSettings, dm.a_2 onSort, dm.a_2 onBack, dm.c_2 onOpenTask, dm.c_2 onEditTask, dm.a_2 onDeleteTask, dm.a_2 onClearCompleted, dm.a_2 onDismiss, dm.c_2 onSaveTask, dm.c_2 onSelectList, int changedFlags) {
        this.session = session;
        this.state = state;
        this.onRefresh = onRefresh;
        this.onAddTask = onAddTask;
        this.onToggleTask = onToggleTask;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
        this.onSort = onSort;
        this.onBack = onBack;
        this.onOpenTask = onOpenTask;
        this.onEditTask = onEditTask;
        this.onDeleteTask = onDeleteTask;
        this.onClearCompleted = onClearCompleted;
        this.onDismiss = onDismiss;
        this.onSaveTask = onSaveTask;
        this.onSelectList = onSelectList;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        // Forces bit 0 on before conversion: 4 becomes 5, and 5 stays 5.
        int updatedFlags = t2.q_2.J(changedFlags | 1);
        TaskListKt.TaskListContent(session, state, onRefresh, onAddTask, onToggleTask, onSearch, onSettings, onSort, onBack, onOpenTask, onEditTask, onDeleteTask, onClearCompleted, onDismiss, onSaveTask, onSelectList, (Composer) o, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
