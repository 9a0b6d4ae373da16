package reactive;

/**
 * RxJava's Observer under an invented name, for RxJava 2 and 3 sources alike (values as the
 * library hands them): an RxJava 3 subscription is handed on to the RxJava 2 onSubscribe as a
 * Disposable that disposes it.
 */
public interface Subscriber extends io.reactivex.Observer<Object>, io.reactivex.rxjava3.core.Observer<Object> {
    @Override
    void onSubscribe(io.reactivex.disposables.Disposable d);

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        onSubscribe(new io.reactivex.disposables.Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }

    @Override
    void onNext(Object value);

    @Override
    void onError(Throwable e);

    @Override
    void onComplete();
}
