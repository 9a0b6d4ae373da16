/*
 * Continuation object for a suspending UserSessionLoader.awaitUser call. When resumed, it stores
 * the incoming result, sets the top bit of resultState, and calls awaitUser again with itself as
 * the continuation.
 */
package app.coroutines2;

public final class SuspendResultCapture extends vl.c_2 {
    public final UserSessionLoader owner;
    public Object result;
    public int resultState;

    public SuspendResultCapture(UserSessionLoader userSessionLoader, vl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = userSessionLoader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object awaitUser = this.owner.awaitUser(0L, this);
        ul.a_2 coroutineSingletons = ul.a_2.COROUTINE_SUSPENDED;
        // If the call suspends again, the suspended marker is passed up unchanged; any other value
        // is wrapped in pl.m_2.
        if (awaitUser == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new pl.m_2(awaitUser);
    }
}
