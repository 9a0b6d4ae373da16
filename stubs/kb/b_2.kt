package kb

import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable

/** WorkManager's EnqueueRunnable under its R8 name: a enqueues a work continuation. */
object b_2 {
    @JvmStatic
    fun a(continuation: WorkContinuationImpl) = EnqueueRunnable.enqueue(continuation)
}
