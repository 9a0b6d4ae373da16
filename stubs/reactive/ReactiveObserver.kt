package reactive

import disposables.Releasable

/** RxJava 2's Observer under an invented name, its onNext named for the signaling settings it takes (app.util.CompositeHandler). */
interface ReactiveObserver<T : Any> {
    fun onSubscribe(d: Releasable)
    fun onSignalingSettings(data: T)
    fun onError(t: Throwable)
    fun onComplete()
}

/** RxJava 3's CompletableObserver under an invented name. */
typealias CompletionObserver = io.reactivex.rxjava3.core.CompletableObserver
