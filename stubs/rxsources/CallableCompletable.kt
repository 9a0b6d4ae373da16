package rxsources

import dav.ResultObserver
import java.util.concurrent.Callable

/** RxJava's Completable.fromCallable under an invented name: runs [callable] when subscribed. */
class CallableCompletable(val kind: Int, val callable: Callable<*>) {
    fun subscribe(observer: ResultObserver) {
        val result = runCatching { callable.call() }
        result.exceptionOrNull()?.let { observer.onError(it) } ?: observer.onComplete()
    }
}
