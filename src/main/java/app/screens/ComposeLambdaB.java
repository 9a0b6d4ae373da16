/*
 * Recompose callback for the task edit dialog. When Compose calls it with a Composer and an
 * Integer, it calls TaskComponentsKt.taskEditDialog again with the nine captured values. The id
 * selects a branch, but both branches make the identical call.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaB implements Function2 {
    public final int id;
    public final boolean visible;
    public final String listHref;
    public final TaskItem task;
    public final boolean isNew;
    public final dm.a_2 onDismiss;
    public final dm.a_2 onSave;
    public final dm.a_2 onDelete;
    /**
     * The only callback of type dm.e_2 here; the other four are zero-argument dm.a_2 actions.
     */
    public final dm.e_2 onPick;
    public final dm.a_2 onCancel;

    /**
     * The flags forwarded later are always built from the constant 1, whatever changedFlags holds.
     */
    public ComposeLambdaB(boolean visible, String listHref, TaskItem task, boolean isNew, dm.a_2 onDismiss, dm.a_2 onSave, dm.a_2 onDelete, dm.e_2 onPick, dm.a_2 onCancel, int changedFlags, int id) {
        this.id = id;
        this.visible = visible;
        this.listHref = listHref;
        this.task = task;
        this.isNew = isNew;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onPick = onPick;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.id;
        boolean visible = this.visible;
        String listHref = this.listHref;
        TaskItem taskItem = this.task;
        boolean isNew = this.isNew;
        dm.a_2 onDismiss = this.onDismiss;
        dm.a_2 onSave = this.onSave;
        dm.a_2 onDelete = this.onDelete;
        dm.e_2 onPick = this.onPick;
        dm.a_2 onCancel = this.onCancel;
        switch (i) {
            case 0:
                ((Integer) o2).getClass();
                int updatedFlags = t2.q_2.J(1);
                // The first argument must be a Composer, or the cast throws ClassCastException.
                TaskComponentsKt.taskEditDialog(visible, listHref, taskItem, isNew, onDismiss, onSave, onDelete, onPick, onCancel, (Composer) o, updatedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) o2).getClass();
                int defaultUpdatedFlags = t2.q_2.J(1);
                TaskComponentsKt.taskEditDialog(visible, listHref, taskItem, isNew, onDismiss, onSave, onDelete, onPick, onCancel, (Composer) o, defaultUpdatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
