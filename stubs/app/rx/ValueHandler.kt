package app.rx

/** RxJava's SingleObserver under an invented name (its onSubscribe and onError are StreamObserver's). */
interface ValueHandler {
    fun onSuccess(result: Any?)
}
