package fl

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** RxJava ObservableCreate.CreateEmitter: s is the observer, h() isDisposed, a(error) tryOnError. */
class e_2<T>(@JvmField val s: uk.e_2<T>) : AtomicReference<Disposable>(), Disposable {
    fun h(): Boolean = isDisposed

    /**
     * A null error fails Kotlin's parameter check here, unlike RxJava's tryOnError, which delivers
     * a NullPointerException to the observer instead.
     */
    fun a(error: Throwable): Boolean {
        if (isDisposed) return false
        try {
            s.onError(error)
        } finally {
            dispose()
        }
        return true
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
