@file:Suppress("UNCHECKED_CAST")

package app.background

import android.net.NetworkRequest
import androidx.compose.foundation.lazy.LazyListState
import androidx.work.Constraints
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Library members under the R8 names this package's compiled coroutines (SuspendTask) call them by.

/** ListenableWorker.startWork. */
fun ListenableWorker.d(): ListenableFuture<ListenableWorker.Result> = startWork()

/** Constraints.requiredNetworkRequest. */
fun Constraints.a(): NetworkRequest? = requiredNetworkRequest

/** Flow.collect with the caller's continuation: Unit, or the suspension marker. */
fun Flow<*>.a(collector: Any?, continuation: Continuation<*>): Any? {
    val collect: suspend () -> Unit = { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
    return collect.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** ReceiveChannel.cancel(cause). */
fun ReceiveChannel<*>.c(cause: java.util.concurrent.CancellationException?) = cancel(cause)

/** JobSupport.makeCompletingOnce on a CompletableDeferred: a pm.s_2 completes it with its failure, anything else with the value. */
fun Job.U(update: Any?): Boolean {
    val deferred = this as CompletableDeferred<Any?>
    return if (update is pm.s_2) deferred.completeExceptionally(update.a) else deferred.complete(update)
}

/** LazyListState.animateScrollToItem(index) with the caller's continuation. */
fun LazyListState.Companion.f(state: LazyListState, index: Int, continuation: Continuation<*>): Any? {
    val scroll: suspend () -> Unit = { state.animateScrollToItem(index) }
    return scroll.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
