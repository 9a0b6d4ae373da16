/*
 * Zero-argument callbacks bound to a TasksViewModel and an AuthSession, where mode chooses the
 * action: create a task, reload, act on completed tasks, or act on the detail task. Each call
 * reads the view model's state at call time, not at construction. It then either calls a view
 * model method or launches a job through pm.a0_2.y on f1_2.i of the view model.
 */
package app.screens;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.n1_2;

import app.auth.AuthSession;
import app.calendar.SessionActionJob;

import java.util.ArrayList;

public final class ViewModelActions implements dm.a_2 {
    public final int mode;
    public final TasksViewModel viewModel;
    public final AuthSession scope;

    public ViewModelActions(TasksViewModel tasksViewModel, AuthSession authSession, int mode) {
        this.mode = mode;
        this.viewModel = tasksViewModel;
        this.scope = authSession;
    }

    @Override
    public final Object a() {
        int mode = this.mode;
        AuthSession accountData = this.scope;
        TasksViewModel tasksViewModel = this.viewModel;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                // createInputText is passed through C0. When e0 of the result is false, the task
                // is created with that title and an empty second argument; otherwise clearTitle
                // runs.
                String title = mm.l.C0(((TasksUiState) tasksViewModel.state.getValue()).createInputText).toString();
                if (!mm.l.e0(title)) {
                    tasksViewModel.createTask(accountData, title, "");
                } else {
                    tasksViewModel.clearTitle();
                }
                return unit;
            case 1:
                String listHref = ((TasksUiState) tasksViewModel.state.getValue()).selectedListHref;
                // With a list selected, only its tasks load; with none selected, the lists load.
                if (listHref != null) {
                    tasksViewModel.loadTasks(accountData, listHref);
                } else {
                    tasksViewModel.loadLists(accountData);
                }
                return unit;
            case 2:
                String selectedHref = ((TasksUiState) tasksViewModel.state.getValue()).selectedListHref;
                if (selectedHref != null) {
                    // The cast requires getCompletedTasks to return an ArrayList. Nothing is
                    // launched when no list is selected or the completed list is empty.
                    ArrayList completedTasks = (ArrayList) ((TasksUiState) tasksViewModel.state.getValue()).getCompletedTasks();
                    if (!completedTasks.isEmpty()) {
                        m7.a_2 viewModelScope = f1_2.i(tasksViewModel);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = pm.l0_2.a;
                        pm.a0_2.y(viewModelScope, xm.d_2.Y, null, new SessionActionJob((n1_2) tasksViewModel, accountData, (Object) completedTasks, selectedHref, (tl.c_2) null, 7), 2);
                    }
                }
                return unit;
            // Any mode other than 0, 1 or 2 lands here, and a null detailTask makes the call do
            // nothing.
            default:
                TaskItem detailTask = ((TasksUiState) tasksViewModel.state.getValue()).detailTask;
                if (detailTask != null) {
                    m7.a_2 viewModelScope = f1_2.i(tasksViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = pm.l0_2.a;
                    pm.a0_2.y(viewModelScope, xm.d_2.Y, null, new TaskDetailJob(tasksViewModel, accountData, detailTask, null, 0), 2);
                }
                return unit;
        }
    }
}
