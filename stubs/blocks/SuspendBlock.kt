package blocks

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * kotlinx-coroutines-rx3's Flow.asObservable body (kind 27) under an invented name: every value of [flow] goes to the
 * Rx [emitter], then completion; a failure goes to the emitter (or RxJavaPlugins), a cancellation completes it.
 */
class SuspendBlock(private val flow: Any?, private val emitter: Any?, completion: Continuation<*>?, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val out = emitter as ObservableEmitter<Any?>
        try {
            (flow as Flow<Any?>).collect { out.onNext(it) }
            out.onComplete()
        } catch (e: Throwable) {
            if (e is CancellationException) {
                out.onComplete()
            } else if (!out.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
