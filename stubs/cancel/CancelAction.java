package cancel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/** RxJava's CancellableDisposable (kind 1) under an invented name: disposing it cancels the Cancellable once. */
public final class CancelAction implements Disposable {
    /**
     * RxJava's CancellableDisposable has no kind field; this stub stores it and never reads it.
     */
    public final int kind;
    private final AtomicReference<Cancellable> target;

    public CancelAction(int kind, Cancellable target) {
        this.kind = kind;
        this.target = new AtomicReference<>(target);
    }

    @Override
    public void dispose() {
        Cancellable c = target.getAndSet(null);
        if (c != null) {
            try {
                c.cancel();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return target.get() == null;
    }
}
