package app.files;

/**
 * The login form's "Очистить" button (kind 9): drops the error and the typed password. LoginScreen is
 * its only caller, so only that kind has a body.
 */
public final class ClearErrorAction implements dm.a_2 {
    public final t2.u0_2 errorState;
    public final t2.u0_2 passwordState;
    public final int kind;

    public ClearErrorAction(t2.u0_2 errorState, t2.u0_2 passwordState, int kind) {
        this.errorState = errorState;
        this.passwordState = passwordState;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.errorState.setValue(null);
        this.passwordState.setValue("");
        return kotlin.Unit.INSTANCE;
    }
}
