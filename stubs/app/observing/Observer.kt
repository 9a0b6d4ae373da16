package app.observing

import app.disposing.Disposable

/** RxJava's Observer under an invented name. */
interface Observer<T> {
    fun onSubscribe(disposable: Disposable)

    fun onNext(genericOverall: T)

    fun onError(e: Throwable)

    fun onComplete()
}
