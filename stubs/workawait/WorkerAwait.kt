package workawait

import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture

/** WorkManager's await of a worker's future: a cancelled wait cancels the future. */
object WorkerAwait {
    @JvmStatic
    suspend fun <T : Any> awaitWithin(future: ListenableFuture<T>, worker: ListenableWorker): T = future.await()
}
