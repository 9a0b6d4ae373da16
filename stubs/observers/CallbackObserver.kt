package observers

import disposables.SequentialHandle
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava's SingleSubscribeOn observer under an invented name: hands an RxJava 3 source's signals to [downstream] (a
 * SingleObserver under its R8 name); disposing it (as an RxJava 2 Disposable) disposes the upstream and the subscribe
 * task held in [task].
 */
class CallbackObserver(private val downstream: uk.c_2) : AtomicReference<Disposable>(), SingleObserver<Any>,
    io.reactivex.disposables.Disposable {
    @JvmField
    val task = SequentialHandle()

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun onSuccess(value: Any) = downstream.a(value)

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun dispose() {
        DisposableHelper.dispose(this)
        task.dispose()
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
