package uk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** RxJava Observer (an EventObserver): c onSubscribe, I onNext, d onComplete (onError keeps its name). */
public interface e_2<T> extends Observer<T>, reactive.EventObserver<T> {
    void c(wk.b_2 disposable);

    void I(T value);

    void d();

    @Override
    default void onSubscribe(final Disposable disposable) {
        // Unless the disposable already is a wk.b_2, c gets a wrapper, not RxJava's own
        // disposable.
        c(disposable instanceof wk.b_2 ? (wk.b_2) disposable : new wk.b_2() {
            @Override
            public boolean h() {
                return disposable.isDisposed();
            }

            @Override
            public void dispose() {
                disposable.dispose();
            }
        });
    }

    @Override
    default void onNext(T value) {
        I(value);
    }

    @Override
    default void onComplete() {
        d();
    }
}
