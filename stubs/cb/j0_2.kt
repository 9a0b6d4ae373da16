package cb

import androidx.work.ListenableWorker
import androidx.work.impl.awaitWithin
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** WorkManager's WorkerWrapperKt under its R8 name: a is its log tag, a(future, worker) awaitWithin with the caller's continuation. */
object j0_2 {
    @JvmField
    val a: String = bb.w_2.g("WorkerWrapper")

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(future: ListenableFuture<*>, worker: ListenableWorker, continuation: Continuation<*>): Any? {
        val await: suspend () -> Any? = { future.awaitWithin(worker) }
        return await.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
