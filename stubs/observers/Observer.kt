package observers

import disposables.Disposable

/** RxJava 3's Observer under an invented name, subscribed with the readable Disposable (the library's one is handed on). */
interface Observer<T : Any> : io.reactivex.rxjava3.core.Observer<T> {
    fun onSubscribe(d: Disposable)

    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
        onSubscribe(d as? Disposable ?: object : Disposable {
            override fun dispose() = d.dispose()

            override fun isDisposed(): Boolean = d.isDisposed
        })
    }
}
