package app.main;

/**
 * The password field's keyboard action (kind 0 Go, 1 Done): clears focus, hides the keyboard and
 * submits the login, as LoginAction does for the field's own action.
 */
public final class LoginKeyboardAction implements dm.c_2 {
    public final LoginAction submit;
    public final int kind;

    public LoginKeyboardAction(m3.l focusManager, i4.l2 keyboard, kotlinx.coroutines.CoroutineScope scope, t2.u0_2 loading, t2.u0_2 server, t2.u0_2 username, t2.u0_2 password, t2.u0_2 trustAllCerts, t2.u0_2 error, dm.c_2 onLoginSuccess, int kind) {
        this.submit = new LoginAction(focusManager, keyboard, scope, loading, server, username, password, trustAllCerts, error, onLoginSuccess);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object keyboardActionScope) {
        return this.submit.a();
    }
}
