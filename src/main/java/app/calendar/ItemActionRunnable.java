/*
 * Binds a CalendarEventItem to an action: a() calls action.invoke(item) and returns kotlin.Unit,
 * taking the same path whatever value kind holds.
 */
package app.calendar;

public final class ItemActionRunnable implements dm.a_2 {
    public final int kind;
    public final dm.c_2 action;
    public final CalendarEventItem item;

    public ItemActionRunnable(dm.c_2 action, CalendarEventItem item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                action.invoke(item); return kotlin.Unit.INSTANCE;
            default:
                action.invoke(item); return kotlin.Unit.INSTANCE;
        }
    }
}
