package app.screens;

public final class ActionRunner implements dm.a_2 {
    public final int id;
    public final dm.c_2 callback;
    public final TaskItem item;

    public ActionRunner(dm.c_2 callback, TaskItem item, int id) {
        this.id = id;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object a() {
        int i = this.id;
        dm.c_2 callback = this.callback;
        TaskItem taskItem = this.item;
        // Every id, out-of-range ones included, does the same thing: callback receives the item
        // and pl.a0_2.a is returned.
        switch (i) {
            case 0:
                callback.invoke(taskItem);
                return pl.a0_2.a;
            case 1:
                callback.invoke(taskItem);
                return pl.a0_2.a;
            case 2:
                callback.invoke(taskItem);
                return pl.a0_2.a;
            case 3:
                callback.invoke(taskItem);
                return pl.a0_2.a;
            case 4:
                callback.invoke(taskItem);
                return pl.a0_2.a;
            case 5:
                callback.invoke(taskItem);
                return pl.a0_2.a;
            default:
                callback.invoke(taskItem);
                return pl.a0_2.a;
        }
    }
}
