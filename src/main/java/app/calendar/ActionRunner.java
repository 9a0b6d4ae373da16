/*
 * Binds a callback to one calendar book item and an integer kind; a() hands the callback the
 * item's href when kind is 0 or 1, and the whole item for any other kind, then returns Unit.
 */
package app.calendar;

public final class ActionRunner implements dm.a_2 {
    public final int kind;
    public final dm.c_2 callback;
    public final CalendarBookItem book;

    public ActionRunner(dm.c_2 callback, CalendarBookItem book, int i) {
        this.kind = i;
        this.callback = callback;
        this.book = book;
    }

    @Override // dm.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.book.href);
                break;
            case 1:
                this.callback.invoke(this.book.href);
                break;
            default:
                this.callback.invoke(this.book);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
