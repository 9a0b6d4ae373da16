package disposables;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/** RxJava's DisposableHelper under an invented name: replace puts d in an emitter's (or reference's) disposable slot. */
public final class DisposableRef {
    private DisposableRef() {
    }

    @SuppressWarnings("unchecked")
    public static void replace(Object holder, io.reactivex.rxjava3.disposables.Disposable d) {
        // An emitter's setDisposable disposes the disposable it replaces; RxJava's
        // DisposableHelper.replace takes only an AtomicReference and does not dispose the old one.
        if (holder instanceof SingleEmitter) {
            ((SingleEmitter<?>) holder).setDisposable(d);
        } else if (holder instanceof ObservableEmitter) {
            ((ObservableEmitter<?>) holder).setDisposable(d);
        } else if (holder instanceof CompletableEmitter) {
            ((CompletableEmitter) holder).setDisposable(d);
        } else if (holder instanceof MaybeEmitter) {
            ((MaybeEmitter<?>) holder).setDisposable(d);
        } else if (holder instanceof FlowableEmitter) {
            ((FlowableEmitter<?>) holder).setDisposable(d);
        } else {
            DisposableHelper.replace((AtomicReference<io.reactivex.rxjava3.disposables.Disposable>) holder, d);
        }
    }
}
