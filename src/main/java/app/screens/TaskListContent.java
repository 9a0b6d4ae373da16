/*
 * Captures the inputs of the list settings panel. When run with a t2.p_2 and an Integer of flags,
 * it either passes them all to TaskListContentKt.TaskListContent or calls W on the t2.p_2 instead.
 * The constructor stores each argument in a final field, and invoke reads those fields on every
 * call, so each run uses the values given at construction.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import t2.u0_2;

/**
 * ModeContent mode 0's surface content: the task settings panel (TaskListContentKt.TaskListContent)
 * over the states the sheet holds.
 */
public final class TaskListContent implements Function2 {
    public final String iconBasePath;
    public final dm.a_2 onClick;
    public final u0_2 expanded;
    public final List lists;
    public final String selectedListHref;
    public final dm.c_2 onListSelected;
    public final u0_2 importantCount;
    public final u0_2 todayCount;
    public final u0_2 nextWeekCount;
    public final u0_2 allCount;
    public final u0_2 currentCount;
    public final u0_2 doneCount;

    public TaskListContent(String iconBasePath, dm.a_2 onClick, u0_2 expanded, List lists, String selectedListHref,
            dm.c_2 onListSelected, u0_2 importantCount, u0_2 todayCount, u0_2 nextWeekCount, u0_2 allCount,
            u0_2 currentCount, u0_2 doneCount) {
        this.iconBasePath = iconBasePath;
        this.onClick = onClick;
        this.expanded = expanded;
        this.lists = lists;
        this.selectedListHref = selectedListHref;
        this.onListSelected = onListSelected;
        this.importantCount = importantCount;
        this.todayCount = todayCount;
        this.nextWeekCount = nextWeekCount;
        this.allCount = allCount;
        this.currentCount = currentCount;
        this.doneCount = doneCount;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        t2.p_2 composer = (t2.p_2) composerObject;
        int changed = (Integer) changedObject;
        // T receives the lowest flag bit and whether the two low bits differ from 2; for example,
        // changed 2 gives 0 and false, and changed 3 gives 1 and true.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            // The casts throw ClassCastException if onClick is not a Function0 or onListSelected
            // is not a Function1; both trailing int arguments are 0 whatever changed held.
            TaskListContentKt.TaskListContent(this.iconBasePath, (Function0) this.onClick, this.expanded, this.lists,
                    this.selectedListHref, (Function1) this.onListSelected, this.importantCount, this.todayCount,
                    this.nextWeekCount, this.allCount, this.currentCount, this.doneCount, composer, 0, 0);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
