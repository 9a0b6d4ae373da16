package app.main;

/**
 * The login form's focus chain. Kinds 0 (server) and 2 (username) are focusProperties blocks that
 * make the requester the next field; kinds 1 and 3 are the keyboard's Next action, which moves
 * focus to it.
 */
public final class FocusNextCallback implements dm.c_2 {
    public final m3.x_2 next;
    public final int kind;

    public FocusNextCallback(m3.x_2 next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            case 2:
                ((m3.q_2) obj).f(this.next);
                return kotlin.Unit.INSTANCE;
            default:
                m3.x_2.a(this.next);
                return kotlin.Unit.INSTANCE;
        }
    }
}
