package reactive

import disposables.Handle

/**
 * RxJava's Observer under an invented name, for RxJava 2 and 3 sources alike: an RxJava 3
 * subscription is handed on to [onSubscribe] as a [Handle] that disposes it.
 */
interface Subscriber : io.reactivex.Observer<Any>, io.reactivex.rxjava3.core.Observer<Any> {
    override fun onSubscribe(d: Handle)

    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) = onSubscribe(object : Handle {
        override fun dispose() = d.dispose()

        override fun isDisposed(): Boolean = d.isDisposed
    })
}
