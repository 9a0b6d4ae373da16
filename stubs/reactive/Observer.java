package reactive;

import disposables.Disposable;

/**
 * RxJava's Observer under an invented name. The first commit's implementations name its members two ways:
 * setDisposable / handleResult / dismissOrDispose (app.shared.SwitchingHolder) and onSubscribe / onResponse / onComplete
 * (app.core3.MultiCallback) for RxJava's onSubscribe / onNext / onComplete. Each pair hands on to the other by default,
 * so an implementation overrides one name of each pair (and onError).
 */
public interface Observer {
    void onError(Throwable e);

    default void handleResult(Object value) {
        onResponse(value);
    }

    default void setDisposable(Disposable d) {
        onSubscribe(d);
    }

    default void dismissOrDispose() {
        onComplete();
    }

    default void onSubscribe(Disposable d) {
        setDisposable(d);
    }

    default void onResponse(Object value) {
        handleResult(value);
    }

    default void onComplete() {
        dismissOrDispose();
    }
}
