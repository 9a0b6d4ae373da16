/*
 * Binds a TaskItem to a one-argument callback so the pair can be handed around as a zero-argument
 * dm.a_2 action. The stored id is kept but does not change the outcome.
 */
package app.screens;

public final class ActionRunner implements dm.a_2 {
    public final int id;
    /**
     * Kept for the object's whole life, so each a() call invokes it again with the same item.
     */
    public final dm.c_2 callback;
    /**
     * The same item reference is passed on every call, so changes made to that object between
     * calls are visible to the callback.
     */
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
        // and kotlin.Unit.INSTANCE is returned.
        switch (i) {
            case 0:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
            case 2:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
            case 3:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
            case 4:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
            case 5:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke(taskItem);
                return kotlin.Unit.INSTANCE;
        }
    }
}
