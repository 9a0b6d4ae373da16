package app.main;

/** A text field's onValueChange: the typed text goes into the state (the login form's password, kind 0). */
public final class TextStateSetter implements dm.c_2 {
    public final t2.u0_2 state;
    public final int kind;

    public TextStateSetter(t2.u0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        this.state.setValue((String) obj);
        return kotlin.Unit.INSTANCE;
    }
}
