/*
 * Builds a copy of the stored draft that keeps its name, withTasks and subscription URL but takes
 * the stored SyncMode, then passes that copy to the callback. Both branches do the same thing, so
 * kind does not change the result.
 */
package app.calendar;

public final class CopyEventAction implements dm.a_2 {
    public final int kind;
    public final dm.c_2 callback;
    public final CalendarCreateBookDraft event;
    public final SyncMode group;

    public CopyEventAction(dm.c_2 callback, CalendarCreateBookDraft event, SyncMode group, int i) {
        this.kind = i;
        this.callback = callback;
        this.event = event;
        this.group = group;
    }

    @Override // dm.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.event.copy(this.event.getName(), this.event.getWithTasks(), this.event.getSubscriptionUrl(), this.group));
                break;
            default:
                this.callback.invoke(this.event.copy(this.event.getName(), this.event.getWithTasks(), this.event.getSubscriptionUrl(), this.group));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
