package app.main;

/** A login field's Enter key: focus moves to the next field (kind 0 server -> username, 1 username -> password). */
public final class FocusNextAction implements dm.a_2 {
    public final m3.x_2 next;
    public final int kind;

    public FocusNextAction(m3.x_2 next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        m3.x_2.a(this.next);
        return kotlin.Unit.INSTANCE;
    }
}
