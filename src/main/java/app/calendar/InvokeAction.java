/*
 * Calls a one-argument callback with a stored calendar event and returns kotlin.Unit, ignoring the
 * callback's result.
 */
package app.calendar;

public final class InvokeAction implements dm.a_2 {
    public final int kind;
    public final dm.c_2 callback;
    public final CalendarEventItem event;

    public InvokeAction(dm.c_2 callback, CalendarEventItem event, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object a() {
        // All three branches, including default for any kind other than 0 and 1, make the same
        // call, so kind does not change behaviour.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.event);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.event);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.event);
                return kotlin.Unit.INSTANCE;
        }
    }
}
