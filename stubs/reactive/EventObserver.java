package reactive;

import io.reactivex.disposables.Disposable;

/** RxJava 2's Observer under an invented name (values as the library hands them, null included). */
public interface EventObserver<T> {
    void onSubscribe(Disposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
