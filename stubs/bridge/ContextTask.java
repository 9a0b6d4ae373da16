package bridge;

import context.CoroutineContextHolder;

import coroutines.AbstractTask;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * kotlinx-coroutines-rx3's RxSingleCoroutine (kind 0) and RxCompletableCoroutine (kind 1) under an invented name: the
 * coroutine's result or failure goes to the Rx emitter; a failure the emitter can't take goes to RxJavaPlugins.
 */
public final class ContextTask extends AbstractTask {
    private final Object emitter;
    private final int kind;

    public ContextTask(CoroutineContextHolder context, Object emitter, int kind) {
        super(context);
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCompleted(Object value) {
        try {
            if (kind == 0) {
                ((SingleEmitter<Object>) emitter).onSuccess(value);
            } else {
                ((CompletableEmitter) emitter).onComplete();
            }
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        try {
            boolean taken = kind == 0 ? ((SingleEmitter<?>) emitter).tryOnError(cause) : ((CompletableEmitter) emitter).tryOnError(cause);
            if (taken) {
                return;
            }
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
        RxJavaPlugins.onError(cause);
    }
}
