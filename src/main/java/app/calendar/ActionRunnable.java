/*
 * Binds a CalendarTrashItem to an action so that a later call to a() runs action.invoke(arg) and
 * returns kotlin.Unit; both kind branches take the same path.
 */
package app.calendar;

public final class ActionRunnable implements dm.a_2 {
    public final int kind;
    public final dm.c_2 action;
    public final CalendarTrashItem arg;

    public ActionRunnable(dm.c_2 action, CalendarTrashItem trashItem, int kind) {
        this.kind = kind;
        this.action = action;
        this.arg = trashItem;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                action.invoke(arg); return kotlin.Unit.INSTANCE;
            default:
                action.invoke(arg); return kotlin.Unit.INSTANCE;
        }
    }
}
