package scheduling

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava's CompletableSubscribeOn observer (package-private there) under an invented name: run on
 * the scheduler, it subscribes [source] with itself and hands the events on to [downstream];
 * [task] holds the scheduled run, cancelled with it.
 */
class ScheduledSubscription(
    private val downstream: CompletableObserver,
    private val source: CompletableSource,
) : AtomicReference<Disposable>(), CompletableObserver, Disposable, Runnable {
    @JvmField
    val task = io.reactivex.internal.disposables.SequentialDisposable()

    override fun run() = source.subscribe(this)

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun onComplete() = downstream.onComplete()

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun dispose() {
        DisposableHelper.dispose(this)
        task.dispose()
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
}
