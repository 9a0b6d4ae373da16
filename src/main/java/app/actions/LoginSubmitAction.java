/*
 * A no-argument callback that holds the login form's coroutine scope, its six state holders and a
 * success callback, and on each a() call hands all of them unchanged to AppScreensKt.submitLogin,
 * then returns Unit.
 */
package app.actions;

import app.main.AppScreensKt;

/** The login form's "Войти" button: submits server, user name and password (kind 4). */
public final class LoginSubmitAction implements dm.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final t2.u0_2 loading;
    public final t2.u0_2 server;
    public final t2.u0_2 username;
    public final t2.u0_2 password;
    public final t2.u0_2 trustAllCerts;
    public final t2.u0_2 error;
    public final dm.c_2 onLoginSuccess;
    public final int kind;

    public LoginSubmitAction(kotlinx.coroutines.CoroutineScope scope, t2.u0_2 loading, t2.u0_2 server, t2.u0_2 username, t2.u0_2 password, t2.u0_2 trustAllCerts, t2.u0_2 error, dm.c_2 onLoginSuccess, int kind) {
        this.scope = scope;
        this.loading = loading;
        this.server = server;
        this.username = username;
        this.password = password;
        this.trustAllCerts = trustAllCerts;
        this.error = error;
        this.onLoginSuccess = onLoginSuccess;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // The success callback is cast to a one-argument Kotlin function for submitLogin, so a
        // value of any other type fails here with a ClassCastException.
        AppScreensKt.submitLogin(this.scope, this.loading, this.server, this.username, this.password, this.trustAllCerts, this.error, (kotlin.jvm.functions.Function1) this.onLoginSuccess);
        return kotlin.Unit.INSTANCE;
    }
}
