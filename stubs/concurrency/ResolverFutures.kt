/*
 * Hands a resolver to futures.resolveFuture, returning ListenableWork.
 */
package concurrency

import androidx.concurrent.futures.CallbackToFutureAdapter
import async.ListenableWork

/** AndroidX's CallbackToFutureAdapter.getFuture under an invented name. */
object ResolverFutures {
    @JvmStatic
    fun fromResolver(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableWork = futures.resolveFuture(resolver)
}
