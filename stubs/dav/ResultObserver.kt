package dav

import reactive.StreamObserver

/** RxJava's CompletableObserver under an invented name: hands completion and errors to [target]. */
class ResultObserver(val kind: Int, val target: Any?) {
    fun onComplete() = (target as StreamObserver<*>).onComplete()

    fun onError(e: Throwable) = (target as StreamObserver<*>).onError(e)
}
