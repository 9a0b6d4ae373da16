package app.core2

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * CameraX's surface-list result step: the surfaces [input] gives, nulls dropped, on [executor];
 * an empty list when it fails ([surfaces] are the requested DeferrableSurfaces).
 */
class ResultCombiner(
    private val input: ListenableFuture<*>,
    private val executor: Executor,
    private val surfaces: List<*>,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.addCancellationListener({ input.cancel(true) }, executor)
        input.addListener({
            try {
                completer.set((input.get() as List<*>).filterNotNull())
            } catch (e: Exception) {
                completer.set(emptyList<Any?>())
            }
        }, executor)
        return "surfaceList"
    }
}
