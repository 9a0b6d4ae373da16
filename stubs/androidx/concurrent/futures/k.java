package androidx.concurrent.futures;

/** CallbackToFutureAdapter.Completer under its R8 name (the final class is held in real): a is addCancellationListener, b is set, c is setException. */
public final class k<T> {
    public final CallbackToFutureAdapter.Completer<T> real;

    /**
     * The Completer's own fields (tag, future, cancellationFuture, attemptedSetting), which code with
     * setCancelled inlined reads and clears; the real Completer keeps them private, so they start unset.
     */
    public Object a;
    public n_2<T> b;
    public Object c;
    public boolean d;

    public k(CallbackToFutureAdapter.Completer<T> real) {
        this.real = real;
    }

    public void a(Runnable listener, java.util.concurrent.Executor executor) {
        real.addCancellationListener(listener, executor);
    }

    public boolean b(T value) {
        return real.set(value);
    }

    public boolean c(Throwable error) {
        return real.setException(error);
    }
}
