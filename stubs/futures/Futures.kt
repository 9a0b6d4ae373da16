package futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/** CameraX's immediate futures under an invented name: [EMPTY] is already done with null. */
object ImmediateResult {
    @JvmField
    val EMPTY: ListenableFuture<Any?> = ResolvableFuture.create<Any?>().apply { set(null) }
}

/**
 * CameraX's ListFuture under an invented name: done with the inputs' results in order once all
 * are done. With [allMustSucceed] a failed or cancelled input fails it; otherwise that slot is null.
 */
class CombinedFuture(
    futures: List<*>,
    allMustSucceed: Boolean,
    executor: Executor,
    private val result: ResolvableFuture<List<Any?>> = ResolvableFuture.create(),
) : ListenableFuture<List<Any?>> by result {
    /** The completer a CallbackToFutureAdapter resolver attaches (the library's ListFuture keeps one). */
    @JvmField
    var completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>? = null

    init {
        val values = arrayOfNulls<Any?>(futures.size)
        val left = AtomicInteger(futures.size)
        if (futures.isEmpty()) result.set(emptyList())
        futures.forEachIndexed { index, item ->
            val future = item as ListenableFuture<*>
            future.addListener({
                try {
                    values[index] = future.get()
                } catch (e: Exception) {
                    if (allMustSucceed) result.setException(e.cause ?: e)
                }
                if (left.decrementAndGet() == 0) result.set(values.toList())
            }, executor)
        }
    }
}

/** CameraX's ListFuture under a second name. */
typealias ResourceReference = CombinedFuture

/** CameraX's Futures under an invented name. */
object FutureChains {
    /** A future of [function] applied to [input]'s result, run on [executor]; a failure of either fails it. */
    @JvmStatic
    fun transform(
        input: ListenableFuture<*>,
        function: io.reactivex.rxjava3.functions.Function<Any, Any>,
        executor: Executor,
    ): ListenableFuture<Any?> {
        val output = ResolvableFuture.create<Any?>()
        input.addListener({
            try {
                output.set(function.apply(input.get() as Any))
            } catch (e: java.util.concurrent.ExecutionException) {
                output.setException(e.cause ?: e)
            } catch (e: Throwable) {
                if (input.isCancelled) output.cancel(false) else output.setException(e)
            }
        }, executor)
        return output
    }

    /** A future done as [input] is, whose cancelling leaves [input] running. */
    @JvmStatic
    fun shielded(input: ListenableFuture<*>): ListenableFuture<Any?> {
        @Suppress("UNCHECKED_CAST")
        if (input.isDone) return input as ListenableFuture<Any?>
        return transform(input, { it }, Runnable::run)
    }
}
