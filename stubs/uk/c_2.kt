package uk

/** RxJava's SingleObserver under its R8 name: c onSubscribe, a onSuccess, onError. */
interface c_2 {
    fun c(disposable: wk.b_2)

    fun a(result: Any?)

    fun onError(e: Throwable)
}
