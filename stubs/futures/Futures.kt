package futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** CameraX's immediate futures under an invented name: [EMPTY] is Guava's future already done with null. */
object ImmediateResult {
    @JvmField
    val EMPTY: ListenableFuture<Any?> = Futures.immediateFuture(null)
}

/**
 * CameraX's ListFuture under an invented name, handing on to Guava's allAsList (with [allMustSucceed]: a failed or
 * cancelled input fails it) or successfulAsList (that slot is null); cancelling it cancels the inputs.
 */
class CombinedFuture(futures: List<*>, allMustSucceed: Boolean, executor: Executor) :
    ListenableFuture<List<Any?>> by combine(futures.map { it as ListenableFuture<*> }, allMustSucceed) {
    /** The completer a CallbackToFutureAdapter resolver attaches (the library's ListFuture keeps one). */
    @JvmField
    var completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>? = null
}

private fun combine(inputs: List<ListenableFuture<*>>, allMustSucceed: Boolean): ListenableFuture<List<Any?>> =
    if (allMustSucceed) Futures.allAsList<Any?>(inputs) else Futures.successfulAsList<Any?>(inputs)

/** CameraX's ListFuture under a second name. */
typealias ResourceReference = CombinedFuture

/** CameraX's Futures under an invented name. */
object FutureChains {
    /** A future of [function] applied to [input]'s result, run on [executor] (Guava's Futures.transform). */
    @JvmStatic
    fun transform(
        input: ListenableFuture<*>,
        function: io.reactivex.rxjava3.functions.Function<Any, Any>,
        executor: Executor,
    ): ListenableFuture<Any?> = Futures.transform(input, { function.apply(it as Any) }, executor)

    /** A future done as [input] is, whose cancelling leaves [input] running (Guava's Futures.nonCancellationPropagating). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun shielded(input: ListenableFuture<*>): ListenableFuture<Any?> = Futures.nonCancellationPropagating(input as ListenableFuture<Any?>)
}
