/*
 * Zero-argument callback that passes its stored TaskItem to a one-argument callback and returns
 * kotlin.Unit. Every id, including out-of-range ones, takes the same path.
 */
package app.screens;

public final class ActionCallback implements dm.a_2 {
    public final int id;
    public final dm.c_2 callback;
    public final TaskItem item;

    public ActionCallback(dm.c_2 callback, TaskItem item, int id) {
        this.id = id;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object a() {
        int i = this.id;
        dm.c_2 callback = this.callback;
        TaskItem taskItem = this.item;
        switch (i) {
            case 0:
                callback.invoke(taskItem);
                break;
            default:
                callback.invoke(taskItem);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
