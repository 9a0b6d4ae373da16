/*
 * Zero-argument action that starts a login attempt. It first calls m3.l.a on the session holder,
 * then calls a on the job controller through the i4.o1_2 type when one was given, and finally
 * hands the scope, the form states and the callback to AppScreensKt.submitLogin.
 */
package app.main;

public final class LoginAction implements dm.a_2 {
    public final i4.l2 job;
    public final m3.l sessionHolder;
    public final dm.c_2 callback;
    public final t2.u0_2 nameState;
    public final t2.u0_2 emailState;
    public final t2.u0_2 errorState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final t2.u0_2 serverState;
    public final t2.u0_2 urlState;
    public final t2.u0_2 statusState;

    public LoginAction(m3.l sessionHolder, i4.l2 job, kotlinx.coroutines.CoroutineScope scope, t2.u0_2 nameState, t2.u0_2 emailState, t2.u0_2 serverState, t2.u0_2 urlState, t2.u0_2 errorState, t2.u0_2 statusState, dm.c_2 callback) {
        this.sessionHolder = sessionHolder;
        this.job = job;
        this.scope = scope;
        this.nameState = nameState;
        this.emailState = emailState;
        this.serverState = serverState;
        this.urlState = urlState;
        this.errorState = errorState;
        this.statusState = statusState;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        m3.l.a(this.sessionHolder);
        i4.l2 controller = this.job;
        // job may be null; the controller step is then skipped and submission still runs.
        if (controller != null) {
            ((i4.o1_2) controller).a();
        }
        AppScreensKt.submitLogin(this.scope, this.nameState, this.emailState, this.serverState, this.urlState, this.errorState, this.statusState, (kotlin.jvm.functions.Function1) this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
