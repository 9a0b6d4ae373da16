package app.rx

import app.rx.disposables.Disposable

/** RxJava's Observer under invented names: onResult is onNext, reset is onComplete. */
interface StreamObserver {
    fun onSubscribe(d: Disposable)

    fun onResult(o: Any)

    fun onError(e: Throwable)

    fun reset()
}
